package unnamed;

import android.util.Log;

/**
 * The mail module's log: each call joins its parts (a Throwable by its stack) into one line under the tag "CMail".
 */
public final class LogUtil {
    static final String TAG = "CMail";

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logAlert(Object... parts) {
        Log.w(TAG, join(parts));
    }

    public static void logDetail(Object... parts) {
        Log.d(TAG, join(parts));
    }

    /** One line of an account: tag, the masked account, message. */
    public static void logTagged(String tag, String accountName, String message) {
        Log.i(TAG, join(tag, AccountMaskUtils.mask(accountName), message));
    }

    static String join(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(part instanceof Throwable ? ThrowableFormatter.format((Throwable) part) : String.valueOf(part));
        }
        return line.toString();
    }
}
