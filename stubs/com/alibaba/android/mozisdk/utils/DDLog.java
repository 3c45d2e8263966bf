// Stand-in for the meeting SDK's log facade: hands each line to the logger the app sets, else to android.util.Log.
package com.alibaba.android.mozisdk.utils;

import android.util.Log;

public final class DDLog {
    private static volatile Logger sLogger;

    private DDLog() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void d(String tag, String msg) {
        print(Logger.LogLevel.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        print(Logger.LogLevel.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Logger.LogLevel.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        print(Logger.LogLevel.ERROR, tag, msg);
    }

    /** log, w and error under the names the session services give them. */
    public static void a(String tag, String msg) {
        log(tag, msg);
    }

    public static void b(String tag, String msg) {
        w(tag, msg);
    }

    public static void c(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        print(Logger.LogLevel.ERROR, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    private static void print(Logger.LogLevel level, String tag, String msg) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.log(level, tag, msg);
        } else {
            Log.println(level == Logger.LogLevel.ERROR ? Log.ERROR : level == Logger.LogLevel.WARN ? Log.WARN : Log.DEBUG, tag, msg);
        }
    }

    public interface Logger {
        void log(LogLevel level, String tag, String msg);

        enum LogLevel {
            DEBUG, INFO, WARN, ERROR
        }
    }

    /** log and w under the names the member menu gives them. */
    public static void info(String tag, String msg) {
        log(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }
}
