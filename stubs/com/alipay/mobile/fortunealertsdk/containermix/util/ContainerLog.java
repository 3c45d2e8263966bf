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
}
