// Plain stand-in for the native WebRTC fork's thread checks.
package org.webrtc.mozi;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void checkIsOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
