package unnamed;

import android.util.Log;

/** Errors of the card dynamic-data pipeline, to the system log. */
public final class DynamicDataLogger {

    private DynamicDataLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
