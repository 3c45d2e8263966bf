package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/**
 * The app's preference files; getInt/putInt use "PreferenceUtils", the file LaunchUtils.getUserId
 * also reads.
 */
public final class PrefUtils {

    public static SharedPreferences getPreferences(String name) {
        return Doraemon.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return getPreferences(name);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences("PreferenceUtils").getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences("PreferenceUtils").edit().putInt(key, value).apply();
    }
}
