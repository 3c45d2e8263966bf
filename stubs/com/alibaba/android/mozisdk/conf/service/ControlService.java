// Stand-in for the meeting SDK's conference control service (no meeting server here): an extension update is kept
// in the session's remote extension, and the callback hears that it was taken.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.mozisdk.utils.DDCallback;

public class ControlService {
    private final ValueExtension remoteExtension;

    public ControlService(ValueExtension remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public void updateConfExtensionNoAuth(String key, String value, DDCallback<?> callback) {
        remoteExtension.setValue(key, value);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The member the host role was last handed to. */
    public com.alibaba.android.mozisdk.conf.UserAgent host;
    /** The passwords entered for SIP room devices, by the device's uid. */
    public final java.util.Map<String, String> sipPasswords = new java.util.concurrent.ConcurrentHashMap<>();

    public void transferHost(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        host = agent;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void sendSipPassword(String confId, com.alibaba.android.mozisdk.conf.UserAgent agent, String password, DDCallback<?> callback) {
        sipPasswords.put(agent.uid, password);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The member all members are made to watch, or null. */
    public com.alibaba.android.mozisdk.conf.UserAgent focused;
    /** The uids made co-host, invited by phone, recalled and removed; the host's mute (true) or unmute ask by uid. */
    public final java.util.Set<String> cohosts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public final java.util.List<String> phoneInvites = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<String> recalled = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<String> removed = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.Map<String, Boolean> memberMutes = new java.util.concurrent.ConcurrentHashMap<>();

    public void focus(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        focused = agent;
        done(callback);
    }

    public void unFocus(DDCallback<?> callback) {
        focused = null;
        done(callback);
    }

    public void pstnInvite(unnamed.PstnCallMember member, DDCallback<?> callback) {
        phoneInvites.add(member.profile.uid);
        done(callback);
    }

    public void setCohost(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        cohosts.add(agent.uid);
        done(callback);
    }

    public void removeCohost(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        cohosts.remove(agent.uid);
        done(callback);
    }

    public void muteMember(com.alibaba.android.mozisdk.conf.UserAgent agent, boolean mute, DDCallback<?> callback) {
        memberMutes.put(agent.uid, mute);
        done(callback);
    }

    public void recall(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        recalled.add(agent.uid);
        done(callback);
    }

    public void removeMember(com.alibaba.android.mozisdk.conf.UserAgent agent, DDCallback<?> callback) {
        removed.add(agent.uid);
        done(callback);
    }

    private static void done(DDCallback<?> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
