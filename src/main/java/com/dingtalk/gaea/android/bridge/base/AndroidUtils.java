package com.dingtalk.gaea.android.bridge.base;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/**
 * Android facts the bridge implementations need.
 */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /**
     * The application context, or null before the app has set it.
     */
    public static Context getContext() {
        return Doraemon.getContext();
    }
}
