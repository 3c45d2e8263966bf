// Plain stand-in for the native WebRTC fork's EGL wrapper (no GL on the host): holds a context object that the
// renderers and encoders share.
package org.webrtc.mozi;

public class EglBase {
    private final Context mContext = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return mContext;
    }

    public interface Context {
    }
}
