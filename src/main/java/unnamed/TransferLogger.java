package unnamed;

import android.util.Log;

/**
 * The message-transfer log: a format and its arguments, or an error with its cause.
 */
public final class TransferLogger {

    private TransferLogger() {
    }

    public static void log(String tag, String format, Object... args) {
        AvLog.log("im", tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable e) {
        AvLog.log("im", tag, message, Log.getStackTraceString(e));
    }
}
