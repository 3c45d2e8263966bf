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
}
