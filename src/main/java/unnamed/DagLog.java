/*
 * Holds the process-wide logging flag and writes errors under the "DagChecker" tag; logError
 * writes whether or not the flag is set.
 */
package unnamed;

import android.util.Log;

public final class DagLog {

    protected static boolean enabled;

    public static void setEnabled(boolean debug) {
        enabled = debug;
    }

    public static void logError(String error, Throwable throwable) {
        Log.e("DagChecker", error, throwable);
    }

    public static void noop() {
        // do nothing
    }
}
