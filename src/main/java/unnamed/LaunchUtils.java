/*
 * Small static helpers for launch code. They filter varargs into a list, check that the signed-in
 * account matches the auth service, and read or write values in the "PreferenceForAppStart" file.
 * getUserId also falls back to the "PreferenceUtils" file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.List;

public final class LaunchUtils {
    public static boolean enabled;

    /**
     * Example: listOfNonNull(a, null, b) returns a new mutable list [a, b]; all-null or empty
     * input gives an empty list.
     */
    @SafeVarargs
    public static <T> List<T> listOfNonNull(T... elements) {
        List<T> list = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static boolean isCurrentUserReady() {
        long uid = AccountManager.getInstance().getCurrentUid();
        // Ready only when the account id is positive, equals the auth service's open id, and a
        // user object is loaded. A uid of 0 or a mismatch returns false before the user lookup.
        if (uid <= 0 || uid != AuthService.getInstance().getOpenId()) {
            return false;
        }
        return AccountManager.getInstance().getCurrentUser() != null;
    }

    public static long getUserId(Context context) {
        SharedPreferences pf = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE);
        // -2 is the "not stored" sentinel. A value in the launch file wins; otherwise the second
        // file is consulted, and -2 comes back when neither has one.
        long userId = pf.getLong("pref_user_id", -2);
        if (userId != -2) {
            return userId;
        }
        pf = context.getSharedPreferences("PreferenceUtils", Context.MODE_PRIVATE);
        return pf.getLong("pref_user_id", -2);
    }

    public static void putPrefString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // Keys are written exactly as given, without the "share_key_" prefix that LaunchConfig
        // adds, and a null context makes the call do nothing.
        SharedPreferences.Editor editor = context.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

}
