/*
 * Requests a cellular network with internet capability from ConnectivityManager on start and
 * releases the request on stop. The callback is a NetworkInformationMonitor subclass kept in a
 * static field shared by every instance. Start reuses an existing callback; stop unregisters it
 * and clears the field, so the next start builds a fresh one. Both methods do nothing below API 21
 * or without a context, and both log exceptions instead of throwing them.
 */
package com.dingtalk.gaea.android.bridgeimpl;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.dingtalk.gaea.android.bridge.NetworkInterfaceMonitor;
import com.dingtalk.gaea.android.bridge.base.AndroidUtils;
import com.dingtalk.gaea.android.bridge.base.NetworkInformationMonitor;

public final class NetworkInterfaceMonitorImpl implements NetworkInterfaceMonitor {
    public NetworkInterfaceMonitorImpl() {
    }

    @Override
    public void start(){
        final Context context = AndroidUtils.getContext();
        // NetworkRequest and the network callback APIs need API 21. This guard is also what makes
        // the @TargetApi annotations below hold.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (context == null) {
            return;
        }
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Log.e("gaea.bridge.monitor", "bindCellularNetwork get ConnectivityManager failed");
            return;
        }
        final NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Any exception from building or requesting is logged and swallowed, so the caller of
        // start never learns that the request failed.
        try {
            // 启动时绑定移动网络，使用API21
            if (cellularNetworkCallback == null) {
                cellularNetworkCallback = new NetworkInformationMonitor(cm) {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onAvailable(Network network){
                        // Catching Throwable keeps a failure in the base class handling from
                        // escaping the system callback; the failure is only logged.
                        try {
                            super.onAvailable(network);
                        }
                        catch (Throwable e){
                            Log.e("gaea.bridge.monitor","Network available e="+e);
                        }
                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onLost(Network network){
                        try {
                            super.onLost(network);
                        }
                        catch (Throwable e){
                            Log.e("gaea.bridge.monitor","Network lost e="+e);
                        }
                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                    }
                };
            }
            // The same static callback object is handed to requestNetwork on every start that runs
            // this far.
            cm.requestNetwork(builder.build(), cellularNetworkCallback);
        } catch (Exception e) {
            Log.e("gaea.bridge.monitor", "bindCellularNetwork failed", e);
        }
    }

    @Override
    public void stop(){
        final Context context = AndroidUtils.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            final ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both checks make stop a no-op when start never registered a callback or stop already
            // ran. Clearing the field afterwards lets a later start create a new callback.
            if (cm != null && cellularNetworkCallback != null) {
                cm.unregisterNetworkCallback(cellularNetworkCallback);
                cellularNetworkCallback = null;
            }
        } catch (Exception e) {
            Log.e("gaea.bridge.monitor", "unbindCellularNetwork failed", e);
        }

    }

    public interface OnCellularNetworkCallback {
        void onCellularNetworkChanged(Network network);
    }

    /**
     * Static, so one registration is shared across all instances: stop on any instance unregisters
     * what start on another instance registered.
     */
    private static ConnectivityManager.NetworkCallback cellularNetworkCallback;
}
