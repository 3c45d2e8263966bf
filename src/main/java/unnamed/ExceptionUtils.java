package unnamed;

import android.util.Log;

/**
 * An exception's stack trace as text, for the logs.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
