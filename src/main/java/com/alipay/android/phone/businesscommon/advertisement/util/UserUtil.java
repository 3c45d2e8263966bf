package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alibaba.wukong.auth.AuthService;

/**
 * The signed-in user as the ad module keys its per-user data.
 */
public final class UserUtil {

    /** The signed-in user's id, or "" when no one is signed in. */
    public static String getUserId() {
        AuthService authService = AuthService.getInstance();
        return authService.isLogin() ? String.valueOf(authService.getOpenId()) : "";
    }
}
