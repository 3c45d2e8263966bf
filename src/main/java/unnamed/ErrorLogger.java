package unnamed;

import android.util.Log;

/** Logs a failed calendar operation with its code and reason. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String what, String code, String reason) {
        logError(what, code, reason);
    }

    public static void logError(String what, String code, String reason) {
        Log.e(CalendarLog.TAG, what + ", code: " + code + ", reason: " + reason);
    }
}
