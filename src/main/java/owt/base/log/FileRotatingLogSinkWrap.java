/*
 * Adapts a CallSessionFileRotatingLogSink to IFileRotatingLogSink so callers can release it
 * through dispose.
 */
package owt.base.log;

import org.webrtc.mozi.CallSessionFileRotatingLogSink;

import owt.base.api.IFileRotatingLogSink;

public class FileRotatingLogSinkWrap implements IFileRotatingLogSink {

    CallSessionFileRotatingLogSink mLogSink;

    public FileRotatingLogSinkWrap(CallSessionFileRotatingLogSink ls) {
        mLogSink = ls;
    }

    @Override
    public void dispose() {
        if (mLogSink != null) {
            mLogSink.dispose();
            // Clearing the field makes any later dispose call a no-op.
            mLogSink = null;
        }
    }
}
