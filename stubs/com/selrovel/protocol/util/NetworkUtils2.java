// Stand-in for the long-link SDK's network utilities: its config store (the "lwp_config" preferences), log switch
// and connectivity check.
package com.selrovel.protocol.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alibaba.doraemon.utils.PrefUtils;

import java.util.Map;

public class NetworkUtils2 {

    private static final String SP_NAME = "lwp_config";

    public static String getConfig(String key, String defaultValue) {
        SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }

    public static void putConfigs(Map<String, String> configs) {
        SharedPreferences sp = PrefUtils.getSharedPreferences(SP_NAME);
        if (sp != null && configs != null) {
            SharedPreferences.Editor editor = sp.edit();
            for (Map.Entry<String, String> entry : configs.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }

    public static boolean isLogEnabled() {
        return Log.isLoggable("LWP", Log.DEBUG);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
