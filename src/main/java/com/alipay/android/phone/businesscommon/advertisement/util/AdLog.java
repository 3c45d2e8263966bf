/*
 * Sends the ad module's debug, warn and error lines to the framework trace logger, using the tag
 * "CDP" unless one is given.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The ad module's log: one tag "CDP" unless the caller names one.
 */
public final class AdLog {

    private static final String TAG = "CDP";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * Overloads pick the tag form by argument type: e("a", "b") logs message "b" under tag "a",
     * while e("a", ex) logs "a" with its throwable under "CDP".
     */
    public static void e(String msg, Throwable e) {
        e(TAG, msg, e);
    }

    public static void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        LoggerFactory.getTraceLogger().error(tag, msg, e);
    }
}
