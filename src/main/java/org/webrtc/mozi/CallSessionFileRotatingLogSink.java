// Plain stand-in for the native WebRTC fork's rotating log-file sink: nothing is written; dispose marks it closed.
package org.webrtc.mozi;

public class CallSessionFileRotatingLogSink {
    private boolean mDisposed;

    public void dispose() {
        mDisposed = true;
    }

    public boolean isDisposed() {
        return mDisposed;
    }
}
