package unnamed;

import android.content.SharedPreferences;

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

    /** A string in the preferences file named tag. */
    public static void putString(String tag, String key, String value) {
        PrefUtils.getSharedPreferences(tag).edit().putString(key, value).apply();
    }
}
