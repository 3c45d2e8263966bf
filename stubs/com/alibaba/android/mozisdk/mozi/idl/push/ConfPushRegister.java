// Stand-in for the meeting SDK's push-channel registration (the long link brings no pushes here): keeps the
// receiver of each channel registered with one, and hands a model pushed on a channel to its receiver.
package com.alibaba.android.mozisdk.mozi.idl.push;

import android.content.Context;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfPushRegister {
    private static final Map<Integer, ConfPushModelBroadcast> BROADCASTS = new ConcurrentHashMap<>();

    private ConfPushRegister() {
    }

    public static void registerConfPush(Context context, int channel, boolean ack, boolean sync,
                                        ConfPushModelBroadcast broadcast) {
        BROADCASTS.put(channel, broadcast);
    }

    public static void registerOpsPush(int channel) {
    }

    public static void registerSubtitlePush(int channel) {
    }

    public static void registerConfLivePush(int channel) {
    }

    public static void onPush(int channel, MoziConfPushModel model) {
        ConfPushModelBroadcast broadcast = BROADCASTS.get(channel);
        if (broadcast != null) {
            broadcast.onPush(model);
        }
    }
}
