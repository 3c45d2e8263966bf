// Stand-in for the card-container SDK's log: to android.util.Log.
package com.alipay.mobile.fortunealertsdk.containermix.util;

import android.util.Log;

public final class ContainerLog {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
