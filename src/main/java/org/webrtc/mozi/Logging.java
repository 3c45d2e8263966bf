// Plain stand-in for the native WebRTC fork's logging: to android.util.Log.
package org.webrtc.mozi;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
