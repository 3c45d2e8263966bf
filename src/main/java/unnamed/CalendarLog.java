package unnamed;

import android.util.Log;

/** The calendar module's logger: the joined message parts go to the system log under "Calendar". */
public final class CalendarLog {
    static final String TAG = "Calendar";

    private CalendarLog() {
    }

    /** The flag asks for the line to be kept in the uploaded log as well; here both kinds go to the system log. */
    public static void log(boolean upload, String... messages) {
        Log.i(TAG, AvLog.line(null, messages));
    }

    public static void log(String... messages) {
        log(false, messages);
    }

    public static void logMessage(String message) {
        log(false, message);
    }
}
