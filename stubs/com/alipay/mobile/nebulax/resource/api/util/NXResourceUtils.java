// Stand-in for the nebulax container's resource helpers: the app's context.
package com.alipay.mobile.nebulax.resource.api.util;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

public final class NXResourceUtils {
    private NXResourceUtils() {
    }

    public static Context getAppContext() {
        return Doraemon.getContext();
    }
}
