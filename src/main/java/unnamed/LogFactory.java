package unnamed;

import android.util.Log;

/**
 * Writes a module's log lines under a tag.
 */
public final class LogFactory {
    private LogFactory() {
    }

    public static void log(String tag, String msg, String module) {
        Log.i(tag, "[" + module + "] " + msg);
    }

    public static void error(String tag, String msg, String module) {
        Log.e(tag, "[" + module + "] " + msg);
    }
}
