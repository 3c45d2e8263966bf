// Stand-in for the media client's switch keys: the session switches the client reads under its own name.
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.SessionConfig;

public final class ClientSwitchKey {
    public static final SessionConfig.GrayKey CHECK_VAD_DETECT_SOURCE = SessionConfig.GrayKey.CHECK_VAD_DETECT_SOURCE;

    private ClientSwitchKey() {
    }
}
