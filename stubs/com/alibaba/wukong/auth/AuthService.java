// Stand-in for the IM engine's sign-in service. The sign-in server is not here: the service signs in the account that
// the app's login hands it, with an open id derived from that account, and keeps it (in the "wk_auth" preferences)
// until logout. No account is built in: until a login, no one is signed in (open id 0). The device id is the
// device's Android id.
package com.alibaba.wukong.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.alibaba.doraemon.Doraemon;

public class AuthService {

    private static final AuthService INSTANCE = new AuthService();

    private static final String PREFS = "wk_auth";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_ACCOUNT = "account";

    public static AuthService getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        Context context = Doraemon.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return getOpenId() != 0L;
    }

    public long getOpenId() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0L : prefs.getLong(KEY_OPEN_ID, 0L);
    }

    /** The signed-in account as the login gave it (e.g. "+86-13800000000"); null when no one is signed in. */
    public String getAccount() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(KEY_ACCOUNT, null);
    }

    /** Signs the account in and answers its open id: the same account always gets the same id. */
    public long login(String account) {
        long openId = (account.hashCode() & 0x7fffffffL) + 1L;
        prefs().edit().putLong(KEY_OPEN_ID, openId).putString(KEY_ACCOUNT, account).apply();
        return openId;
    }

    public void logout() {
        prefs().edit().clear().apply();
    }

    public String getDeviceId() {
        Context context = Doraemon.getContext();
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
