// Plain stand-in for the meeting SDK's publish service (no media engine here): keeps the audio role set per stream.
package com.alibaba.android.mozisdk.conf.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PublishService {
    public final Map<String, String> audioStreamRoles = new ConcurrentHashMap<>();

    public void setAudioStreamRole(String streamType, String role) {
        audioStreamRoles.put(streamType, role);
    }

    public enum AudioStreamRole {
        COMMUNICATION, MULTIMEDIA
    }

    /** The stream types being published ("camera", "screen"), as the engine (here the caller) starts them. */
    public final java.util.Set<String> publishing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The last mute flag set per stream type and track kind, as "camera/VIDEO". */
    public final Map<String, Boolean> muted = new ConcurrentHashMap<>();

    public boolean isPublishing(String streamType) {
        return publishing.contains(streamType);
    }

    public void mute(String streamType, owt.base.MediaConstraints.TrackKind kind, boolean mute,
            com.alibaba.android.mozisdk.utils.DDCallback<Void> callback) {
        muted.put(streamType + "/" + kind, mute);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
