package unnamed;

import android.util.Log;

/** The interactive cards' log: parts joined into one line under the caller's tag. */
public final class CardLog {

    private CardLog() {
    }

    public static void log(String tag, String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            line.append(part);
        }
        Log.i(tag, line.toString());
    }

    public static boolean isDebug() {
        return Log.isLoggable("InteractiveCard", Log.DEBUG);
    }
}
