/*
 * Reads and writes key-value settings in one private SharedPreferences file named by NAME. The
 * methods without a Context resolve one through Doraemon.getContext() on each call, while the
 * Context overloads use the one given, so both open the file of that name. Every write goes
 * through edit() and apply(), which changes the in-memory values at once and writes the file in
 * the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/** The app's local key-value store: one SharedPreferences file. */
public final class LocalStorage {
    /**
     * Changing this name points every method at a different, empty file; values already stored
     * stay in the old one.
     */
    static final String NAME = "local_storage";

    private LocalStorage() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and the same name gives back the same
        // preferences instance within the process.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return getPreferences(Doraemon.getContext());
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return readBoolean(context, key, defaultValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static int a(Context context, String key, Integer defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * An absent key reads as 0, so a stored zero and a missing value look the same here and
     * through d.
     */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static long d(String key) {
        return getLong(key);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * apply() reports no failure; a read right after this call already sees the new value because
     * memory is updated first.
     */
    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void b(String key, long value) {
        putLong(key, value);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
