/*
 * Writes warnings under the "DagChecker" tag only while the enabled flag in DagLog is set.
 */
package unnamed;

import android.util.Log;

public final class DagDebugLog {

    public static void logWarning(String warn) {
        if (DagLog.enabled) {
            Log.w("DagChecker", warn);
        }
    }

    public static void checkEnabled() {
        boolean enabled = DagLog.enabled;
    }
}
