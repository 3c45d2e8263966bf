package com.alibaba.android.dingtalk.anrcanary.base.log;

import unnamed.LogLevel;
import unnamed.NoOpLogger;

/**
 * Log of the canary. Messages go to the logger the app sets; until then they are dropped.
 */
public final class ACLog {
    private static volatile Logger logger = new NoOpLogger();

    public static void setLogger(Logger newLogger) {
        logger = newLogger == null ? new NoOpLogger() : newLogger;
    }

    /**
     * Verbose trace point whose text is not kept.
     */
    public static void a() {
    }

    public static void a(String msg) {
        logger.log(LogLevel.Debug, msg);
    }

    public static void a(String msg, Throwable t) {
        logger.log(LogLevel.Error, msg, t);
    }

    public static void b(String msg) {
        logger.log(LogLevel.Info, msg);
    }

    public static void d(String msg) {
        logger.log(LogLevel.Warning, msg);
    }

    public static void w(String msg) {
        logger.log(LogLevel.Warning, msg);
    }

    public interface Logger {
        void log(LogLevel level, String msg);

        void log(LogLevel level, String msg, Throwable tr);
    }
}
