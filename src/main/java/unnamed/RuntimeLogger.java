/*
 * Writes runtime logs to the Android log: the parts are joined with no separator into one message
 * at info level, or error level for logError, and the module forms put the module in brackets
 * first.
 */
package unnamed;

import android.util.Log;

/** The light-app runtime's log: one line of the given parts, under the module and tag. */
public final class RuntimeLogger {

    private RuntimeLogger() {
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void log(String module, String tag, Object[] parts) {
        Log.i(tag, "[" + module + "] " + join(parts));
    }

    public static void logModule(String module, String tag, Object[] parts) {
        log(module, tag, parts);
    }

    public static void logError(String tag, Object[] parts) {
        Log.e(tag, join(parts));
    }

    /**
     * Each part is appended by its string form, so a null part prints "null"; a null array gives
     * an empty message.
     */
    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
