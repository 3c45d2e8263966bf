package com.alipay.mobile.fortunealertsdk.ucdp.cache;

import com.alipay.android.phone.businesscommon.advertisement.util.UserUtil;

/**
 * The user the card container caches for, read again on each refresh.
 */
final class UserSession {

    private static volatile String userId;

    static void refresh() {
        userId = UserUtil.getUserId();
    }

    static String getUserId() {
        return userId;
    }
}
