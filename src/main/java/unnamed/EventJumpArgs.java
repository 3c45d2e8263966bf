package unnamed;

import android.content.Intent;

/** Reads the arguments a screen was opened with. */
public final class EventJumpArgs {

    private EventJumpArgs() {
    }

    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        return IntentArgs.getBoolean(intent, key, defaultValue);
    }
}
