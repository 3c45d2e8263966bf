package unnamed;

import android.util.Log;

/**
 * A Throwable as text: its stack trace, or "null".
 */
public final class ThrowableFormatter {

    public static String format(Throwable error) {
        return error == null ? "null" : Log.getStackTraceString(error);
    }
}
