package com.alibaba.doraemon.impl.health.utils;

import android.util.Log;

/**
 * Log helper of the health monitors. The message is a format only when arguments follow it, so a
 * message that holds '%' itself is written as it is.
 */
public class HealthLogUtil {
    private static final String TAG_PREFIX = "Health.";

    public static void log(String tag, String msg, Object... args) {
        String text = (args == null || args.length == 0) ? msg : String.format(msg, args);
        Log.i(TAG_PREFIX + tag, String.valueOf(text));
    }
}
