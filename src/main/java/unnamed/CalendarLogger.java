package unnamed;

import android.util.Log;

/** Logs a calendar failure with its exception. */
public final class CalendarLogger {
    private CalendarLogger() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e(CalendarLog.TAG, message, throwable);
    }
}
