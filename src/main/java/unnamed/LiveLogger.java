package unnamed;

import android.util.Log;

/**
 * The live module's log: the parts of a line are joined as they come and written under the tag "live".
 */
public class LiveLogger {

    static final String TAG = "live";

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
