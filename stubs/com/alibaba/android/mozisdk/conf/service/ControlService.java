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
}
