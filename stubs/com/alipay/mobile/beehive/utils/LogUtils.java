// Stand-in for the Beehive log helpers: android.util.Log.
package com.alipay.mobile.beehive.utils;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
