/*
 * Static helpers used by the login screens. The last signed-in user is kept in two places: a
 * static in-memory model and local storage under the user keys. loadUserInfo fills the memory copy
 * from storage at most once, cacheUserInfo replaces it and reports whether it changed, and
 * persistUserInfo writes it back to storage. The last login account string is stored on its own
 * under a separate key.
 */
package com.alibaba.android.user.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.android.user.contact.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.LocalStorage;
import unnamed.PermissionCallback;
import unnamed.R;
import unnamed.ResourceConfig;

/** Shared rules of the login screens: area code, account checks, the double-tap filter and the last account. */
public final class LoginUtils {

    public interface LoginUserInfoLoadCallback {
        void onUserInfoLoaded(UserLoginInfoModel model);
    }

    /**
     * Package-visible, unlike the user keys below, which only this class reads.
     */
    static final String KEY_ACCOUNT = "pref_login_account";
    private static final String KEY_USER_MOBILE = "pref_login_user_mobile";
    private static final String KEY_USER_NAME = "pref_login_user_name";
    private static final String KEY_USER_AVATAR = "pref_login_user_avatar";
    private static final String KEY_USER_STATE_CODE = "pref_login_user_state_code";

    /**
     * Static, so it is shared by every screen in the process; null until loaded from storage or
     * cached after a login.
     */
    private static UserLoginInfoModel cachedUserInfo;

    private LoginUtils() {
    }

    public static String getDefaultAreaCode() {
        return "+86";
    }

    public static boolean isAlipayLoginEnabled() {
        // Both must hold: the resource switch and the installed package.
        return ResourceConfig.getBoolean(R.string.is_support_alipay_login, true)
                && UserUtils.isAppInstalled("com.eg.android.AlipayGphone");
    }

    /** An account is "area-phone"; without a phone part the user is told and false comes back. */
    public static boolean checkAccount(Activity activity, String account) {
        // A null account gets -1 and fails on dash < 0 first; "+86-" fails on the trailing dash,
        // while "+86-1" passes.
        int dash = account == null ? -1 : account.indexOf('-');
        if (dash < 0 || dash == account.length() - 1) {
            DisplayUtils.showToast(activity.getString(R.string.login_empty_phone_number));
            return false;
        }
        return true;
    }

    public static boolean checkAgreement(Activity activity, String account) {
        return checkAccount(activity, account);
    }

    /** False within one second of the last click. */
    public static boolean isClickAllowed(long lastClickTime) {
        // With the last click at 10,000 ms, a click at 10,999 ms gives 999 and is blocked; one at
        // 11,000 ms passes.
        return System.currentTimeMillis() - lastClickTime >= 1000L;
    }

    /** Tells whether the phone-state permission is held; the flow goes on either way. */
    public static void requestPermissions(Activity activity, PermissionCallback callback) {
        // Only reads the current grant and never asks the user, so a missing permission goes
        // straight to onDenied.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            callback.grant();
        } else {
            callback.onDenied();
        }
    }

    public static void saveAccount(Context context, String account) {
        LocalStorage.getPreferences(context).edit().putString(KEY_ACCOUNT, account).apply();
    }

    public static boolean checkSavedAccount(Context context) {
        // A null or empty stored value both count as no saved account.
        return !TextUtils.isEmpty(LocalStorage.getString(context, KEY_ACCOUNT));
    }

    public static Map<String, String> buildLoginExtra(Context context, boolean savedAccount) {
        Map<String, String> extra = new HashMap<>();
        // The flag is stored as the text "true" or "false"; the context argument is not read.
        extra.put("savedAccount", String.valueOf(savedAccount));
        return extra;
    }

    public static void loadUserInfo(Context context, LoginUserInfoLoadCallback callback) {
        // Storage is read only while nothing is cached and a mobile was stored; otherwise the
        // callback gets the cached model, which can be null. The callback runs at once on the
        // caller's thread.
        if (cachedUserInfo == null && !TextUtils.isEmpty(LocalStorage.getString(context, KEY_USER_MOBILE))) {
            UserLoginInfoModel model = new UserLoginInfoModel();
            model.mobile = LocalStorage.getString(context, KEY_USER_MOBILE);
            model.name = LocalStorage.getString(context, KEY_USER_NAME);
            model.avatarMediaId = LocalStorage.getString(context, KEY_USER_AVATAR);
            model.stateCode = LocalStorage.getString(context, KEY_USER_STATE_CODE);
            cachedUserInfo = model;
        }
        callback.onUserInfoLoaded(cachedUserInfo);
    }

    /** Keeps the account in memory; true when it differs from the one kept before. */
    public static boolean cacheUserInfo(UserLoginInfoModel model) {
        // Only mobile and name decide the result: a new avatar or state code alone gives false,
        // and the login screen then skips persistUserInfo.
        boolean changed = cachedUserInfo == null || !TextUtils.equals(cachedUserInfo.mobile, model.mobile)
                || !TextUtils.equals(cachedUserInfo.name, model.name);
        cachedUserInfo = model;
        return changed;
    }

    public static void persistUserInfo() {
        UserLoginInfoModel model = cachedUserInfo;
        // Nothing is written until a model has been cached or loaded.
        if (model != null) {
            LocalStorage.putString(KEY_USER_MOBILE, model.mobile);
            LocalStorage.putString(KEY_USER_NAME, model.name);
            LocalStorage.putString(KEY_USER_AVATAR, model.avatarMediaId);
            LocalStorage.putString(KEY_USER_STATE_CODE, model.stateCode);
        }
    }
}
