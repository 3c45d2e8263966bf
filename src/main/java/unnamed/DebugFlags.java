package unnamed;

import com.alibaba.doraemon.Doraemon;

/**
 * Whether the app runs as a debug build.
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isDebug() {
        return Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
    }

    /** Logs the message in a debug build only. */
    public static void log(String tag, String msg) {
        if (isDebug()) {
            android.util.Log.d(tag, msg);
        }
    }
}
