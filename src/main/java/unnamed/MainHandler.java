/*
 * Keeps one Handler bound to the main Looper, created at class load; the three getters all return
 * that same instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The app's one main-thread Handler. */
public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getInstance() {
        return HANDLER;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static Handler get() {
        return HANDLER;
    }
}
