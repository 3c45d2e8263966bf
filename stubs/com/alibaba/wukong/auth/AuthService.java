// Stand-in for the IM engine's sign-in service. Sign-in is not rebuilt: no one is logged in (open id 0); the device
// id is the device's Android id.
package com.alibaba.wukong.auth;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.doraemon.Doraemon;

public class AuthService {

    private static final AuthService INSTANCE = new AuthService();

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public long getOpenId() {
        return 0L;
    }

    public String getDeviceId() {
        Context context = Doraemon.getContext();
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
