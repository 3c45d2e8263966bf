/*
 * Builds one line from the parts, joined with no separator, and writes it under the tag "Circle":
 * log writes at info level, logError at error level, and a forwards to log. A null part shows as
 * "null".
 */
package unnamed;

import android.util.Log;

/**
 * The circle's log: the parts of a message are joined.
 */
public final class CircleLogger {

    public static void log(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        Log.i("Circle", message.toString());
    }

    public static void logError(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        Log.e("Circle", message.toString());
    }

    public static void a(String... parts) {
        log(parts);
    }
}
