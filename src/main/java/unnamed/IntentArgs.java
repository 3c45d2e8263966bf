/*
 * Wraps each Intent getter in a null check and a catch of RuntimeException. A missing intent, or
 * an extra that fails to unmarshal, then yields the default instead of crashing the caller.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;

/** Intent extras read safely: no intent, or an extra that cannot be read, gives the default (null for objects). */
public final class IntentArgs {
    private IntentArgs() {
    }

    /**
     * Returns null for a missing key and also for a read that threw, so callers cannot tell the
     * two apart.
     */
    public static String getString(Intent intent, String key) {
        try {
            return intent == null ? null : intent.getStringExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The primitive getters also return the given default when the key is absent or holds a value
     * of another type.
     */
    public static int getInt(Intent intent, String key, int defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getLongExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getBooleanExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static Serializable getSerializable(Intent intent, String key) {
        try {
            return intent == null ? null : intent.getSerializableExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
