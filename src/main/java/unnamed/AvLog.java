package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * The audio/video and general module logger: each line goes to the system log under the module's name, with the
 * tag (when there is one) before the joined message parts.
 */
public final class AvLog {
    private AvLog() {
    }

    public static void log(String module, String tag, String... messages) {
        Log.i(module, line(tag, messages));
    }

    public static void a(String module, String tag, String... messages) {
        log(module, tag, messages);
    }

    public static void index(String module, String tag, String... messages) {
        log(module, tag, messages);
    }

    public static void error(String module, String tag, String... messages) {
        Log.e(module, line(tag, messages));
    }

    public static void logError(String module, String tag, String... messages) {
        error(module, tag, messages);
    }

    static String line(String tag, String... messages) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            sb.append(tag).append(": ");
        }
        if (messages != null) {
            for (String message : messages) {
                sb.append(message);
            }
        }
        return sb.toString();
    }
}
