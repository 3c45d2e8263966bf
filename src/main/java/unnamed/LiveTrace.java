package unnamed;

import android.util.Log;

/**
 * Trace points of the live link mic.
 */
public final class LiveTrace {

    public static void trace(String point) {
        Log.i("LiveTrace", point);
    }

    public static void traceError(String point) {
        Log.e("LiveTrace", point);
    }
}
