/*
 * Reads the current display metrics of the context's resources in pixels on each call, without
 * caching them.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public final class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
