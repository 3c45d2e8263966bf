/*
 * A ConnectivityManager network callback that only logs. When a network becomes available, it
 * looks up that network's link properties to log the interface name; it also logs lost networks
 * and a request that found none.
 */
package com.dingtalk.gaea.android.bridge.base;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.util.Log;

/**
 * Callback of a network request: logs which network interface comes and goes.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NetworkInformationMonitor extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "gaea.bridge.monitor";

    private final ConnectivityManager connectivityManager;

    public NetworkInformationMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        // The link properties can be null for a network, and in that case the interface is logged
        // as null.
        LinkProperties properties = connectivityManager.getLinkProperties(network);
        Log.i(TAG, "available network=" + network + " interface="
                + (properties == null ? null : properties.getInterfaceName()));
    }

    @Override
    public void onLost(Network network) {
        Log.i(TAG, "lost network=" + network);
    }

    @Override
    public void onUnavailable() {
        // Runs when a requested network cannot be found, which is why no Network is passed and
        // none is logged.
        Log.i(TAG, "requested network unavailable");
    }
}
