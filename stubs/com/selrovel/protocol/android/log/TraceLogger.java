// Stand-in for the long-link SDK's trace logger: formats the message and writes it to the Android log.
package com.selrovel.protocol.android.log;

import android.util.Log;

import com.selrovel.protocol.multiprocess.LogTag;

public class TraceLogger {

    private static final String TAG = "LWP";

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void i(LogTag tag, String format, Object... args) {
        Log.i(TAG, tag + " " + format(format, args));
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void w(LogTag tag, String message) {
        Log.w(TAG, tag + " " + message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Formats printf-style; arguments without a placeholder are appended. */
    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return format;
        }
        if (format != null && format.contains("%")) {
            try {
                return String.format(format, args);
            } catch (RuntimeException ignore) {
                // falls through to appending
            }
        }
        StringBuilder builder = new StringBuilder(String.valueOf(format));
        for (Object arg : args) {
            builder.append(arg);
        }
        return builder.toString();
    }
}
