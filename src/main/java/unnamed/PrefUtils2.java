package unnamed;

import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.utils.PrefUtils;

import java.util.Set;

/**
 * The app's shared preferences file "pref_utils2".
 */
public final class PrefUtils2 {

    public static SharedPreferences getPrefs() {
        return PrefUtils.getSharedPreferences("pref_utils2");
    }

    public static Set<String> getStringSet(String key) {
        return getPrefs().getStringSet(key, null);
    }

    public static void putStringSet(String key, Set<String> values) {
        getPrefs().edit().putStringSet(key, values).apply();
    }

    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static void put(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    /** A flag in the app's default store, as getBoolean(key) reads it. */
    public static void putBoolean(String key, boolean value) {
        getPreferences((String) null).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences((String) null).getBoolean(key, defaultValue);
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /** The app's default store, which the live code also writes through LocalStorage (null or empty name); else the named file. */
    public static SharedPreferences getPreferences(String name) {
        if (name == null || name.isEmpty()) {
            return LocalStorage.getPreferences(Doraemon.getContext());
        }
        return PrefUtils.getSharedPreferences(name);
    }

    public static boolean getBoolean(String key) {
        return getPreferences((String) null).getBoolean(key, false);
    }

    public static String getString(String key) {
        return getPreferences((String) null).getString(key, null);
    }

    /** A saved live state by its business key, or null. */
    public static String readState(String bizKey) {
        return getString(bizKey);
    }

    /** A string in the preferences file named tag. */
    public static void putString(String tag, String key, String value) {
        PrefUtils.getSharedPreferences(tag).edit().putString(key, value).apply();
    }

    /** An int in the preferences file named tag. */
    public static void putInt(String tag, String key, int value) {
        PrefUtils.getSharedPreferences(tag).edit().putInt(key, value).apply();
    }

    public static int getInt(String tag, String key, int defaultValue) {
        return PrefUtils.getSharedPreferences(tag).getInt(key, defaultValue);
    }
}
