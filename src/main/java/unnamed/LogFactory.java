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

    /** A logger of the module's lines under the tag; release it when done. */
    public static ModuleLogger getLogger(String tag, String module) {
        return new ModuleLogger(tag, module);
    }

    public static void release(ModuleLogger logger) {
        if (logger != null) {
            logger.released = true;
        }
    }
}
