// Plain stand-in for the security component behind the player's DRM keys: it is not here, so no key is given.
package com.alipay.playerservice.util;

import android.content.Context;

public class DrmManager {

    public static String getKeyIndex(Context context) {
        throw new UnsupportedOperationException("no security component");
    }

    public static String staticSafeEncrypt(Context context, String keyIndex, String data) {
        throw new UnsupportedOperationException("no security component");
    }
}
