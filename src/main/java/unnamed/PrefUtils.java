package unnamed;

import android.content.SharedPreferences;

/**
 * The app's preference files; getInt/putInt use "PreferenceUtils", the file LaunchUtils.getUserId
 * also reads.
 */
public final class PrefUtils {

    public static SharedPreferences getPreferences(String name) {
        return com.alibaba.doraemon.utils.PrefUtils.getSharedPreferences(name);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences("PreferenceUtils").getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences("PreferenceUtils").edit().putInt(key, value).apply();
    }
}
