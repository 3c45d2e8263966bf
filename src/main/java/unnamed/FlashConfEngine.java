/*
 * Tracks the conference session that is running now. init registers one listener with the engine,
 * and each non-null new session becomes the current one. A per-session state listener clears it
 * when that session ends. getCurrentConf returns null until init has run and a session has
 * arrived.
 */
package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The flash (in-page) conference: the session that is running while it lasts, followed from the engine's
 * conference listener.
 */
public final class FlashConfEngine {
    private static volatile IConfSession sCurrentConf;
    private static boolean sInited;

    private FlashConfEngine() {
    }

    public static IConfSession getCurrentConf() {
        return sCurrentConf;
    }

    /**
     * The lock plus the flag make repeated or concurrent calls register the engine listener only
     * once.
     */
    public static synchronized void init() {
        if (sInited) {
            return;
        }
        sInited = true;
        ConfEngine.getInstance().addConfListener(new ConfEngine.ConfListener() {
            @Override
            public void onNewConf(final IConfSession session) {
                if (session == null) {
                    return;
                }
                sCurrentConf = session;
                session.addConfStateListener(new IConfSession.ConfStateListener() {
                    @Override
                    public void onStateChange(IConfSession.ConfState fromState, IConfSession.ConfState toState) {
                        // The identity check covers overlapping sessions: if A ends after B has
                        // arrived, current stays B.
                        if (toState == IConfSession.ConfState.Ended && sCurrentConf == session) {
                            sCurrentConf = null;
                        }
                    }
                });
            }
        });
    }
}
