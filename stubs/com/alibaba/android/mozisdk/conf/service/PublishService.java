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
}
