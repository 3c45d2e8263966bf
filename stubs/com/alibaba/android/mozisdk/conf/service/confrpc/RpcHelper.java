// Stand-in for the meeting SDK's RPC helper: the request id that each conference RPC carries.
package com.alibaba.android.mozisdk.conf.service.confrpc;

import java.util.UUID;

public final class RpcHelper {
    private RpcHelper() {
    }

    public static String generateRequestIdV3() {
        return UUID.randomUUID().toString();
    }
}
