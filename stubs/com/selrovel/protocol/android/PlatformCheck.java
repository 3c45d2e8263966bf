// Stand-in for the long-link SDK's platform check: whether the link runs over WebSocket (else plain TCP).
package com.selrovel.protocol.android;

public class PlatformCheck {

    private static volatile boolean webSocketEnabled;

    public static boolean isWebSocketEnabled() {
        return webSocketEnabled;
    }

    public static void setWebSocketEnabled(boolean enabled) {
        webSocketEnabled = enabled;
    }
}
