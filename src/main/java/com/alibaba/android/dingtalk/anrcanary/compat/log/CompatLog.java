/*
 * Forwards log text to a Logger installed through setLogger and drops it when none is set;
 * logError also always writes to Android's error log.
 */
package com.alibaba.android.dingtalk.anrcanary.compat.log;

import android.util.Log;

public final class CompatLog {
    private static Logger logger;

    public static void setLogger(Logger logger) {
        CompatLog.logger = logger;
    }

    public static void log(String content) {
        // Reading the field once into a local means a concurrent setLogger(null) cannot null it
        // between the check and the call.
        Logger logger = CompatLog.logger;
        if (logger != null) {
            logger.log(content);
        }
    }

    public static void logError(String content, Throwable t) {
        Log.e("ANRCanaryCompat", content, t);

        Logger logger = CompatLog.logger;
        if (logger != null) {
            logger.log(content, t);
        }
    }

    public interface Logger {
        void log(String content);

        void log(String content, Throwable t);
    }
}
