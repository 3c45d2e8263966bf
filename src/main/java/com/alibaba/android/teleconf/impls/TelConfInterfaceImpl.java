/*
 * Maps the four conference entry points onto one engine call. Video and video-conference requests
 * start a "video_conf" conference, while tele and VoIP requests start an "audio_conf" one. The
 * helper turns the picked users into uid strings, keeping their order, and hands that list with
 * the business type to the conference engine. The activity and the params bundle are never read.
 */
package com.alibaba.android.teleconf.impls;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.dingtalk.telebase.TelConfInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin "module_teleConf_impl" of the registry ("module_teleConf" names it): starts the conferences other modules
 * ask for on the conference engine, with the picked users invited.
 */
public class TelConfInterfaceImpl extends TelConfInterface {

    @Override
    public void startConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
        start("video_conf", users);
    }

    @Override
    public void startTeleConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
        start("audio_conf", users);
    }

    @Override
    public void startVoipConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
        start("audio_conf", users);
    }

    @Override
    public void startVideoConference(Activity activity, List<UserIdentityObject> users, Bundle params) {
        start("video_conf", users);
    }

    private static void start(String bizType, List<UserIdentityObject> users) {
        List<String> uids = new ArrayList<>();
        // An empty users list still starts a conference, with an empty uid list.
        for (UserIdentityObject user : users) {
            uids.add(String.valueOf(user.uid));
        }
        ConfEngine.getInstance().startConf(bizType, uids);
    }
}
