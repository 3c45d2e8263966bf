// Stand-in for the Doraemon library's network helper: asks the system's connectivity service.
package com.alibaba.doraemon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    public static boolean isNetWorkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Name of the network type for logs: "none" without a connected network, else "wifi", "mobile" or the type's name. */
    public static String getNetWorkType(NetworkInfo info, int subtypeFallback) {
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile" + (info.getSubtype() > 0 ? info.getSubtype() : subtypeFallback);
        }
        return info.getTypeName();
    }
}
