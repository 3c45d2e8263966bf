// Plain stand-in for the native WebRTC fork's GL helpers: only the abort-on-GL-error switch.
package org.webrtc.mozi;

public final class GlUtil {
    public static boolean sAbortOnGlError = true;

    private GlUtil() {
    }
}
