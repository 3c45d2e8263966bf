/*
 * Adds, at most once per process, an engine listener. For every non-null new session it reports
 * "conf_start" with the conference id, and it attaches a state listener that reports "conf_end"
 * with the end code when the session reaches Ended.
 */
package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Collections;

/**
 * Reports each conference session the engine starts, and its end code.
 */
public final class ConfGlobalListener {
    private static boolean sRegistered;

    private ConfGlobalListener() {
    }

    public static synchronized void register() {
        if (sRegistered) {
            return;
        }
        // The flag is set under the class lock before the listener is added, so repeated
        // register() calls add no second listener.
        sRegistered = true;
        ConfEngine.getInstance().addConfListener(session -> {
            if (session == null) {
                return;
            }
            ConfReporter.report("conf_start", Collections.singletonMap("confId", session.getConfId()));
            session.addConfStateListener((fromState, toState) -> {
                if (toState == IConfSession.ConfState.Ended) {
                    ConfReporter.report("conf_end", Collections.singletonMap("code", session.getEndedCode()));
                }
            });
        });
    }
}
