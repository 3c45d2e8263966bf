// Stand-in for the mini-app container's Wi-Fi connector: adds the network's configuration, enables it and waits
// for the connected broadcast of that SSID; no network id fails with 12001, no connection in 15 s with 12003.
package com.alibaba.ariver.commonability.device.jsapi.wifi.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class WifiConnector {
    static final long TIMEOUT_MS = 15000;

    private final Context context;
    private final WifiManager wifiManager;
    private WifiConfiguration config;
    private int networkId = -1;

    private WifiConnector(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiConnector build(Context context, WifiManager wifiManager) {
        return new WifiConnector(context, wifiManager);
    }

    public WifiConfiguration createWifiConfiguration(String ssid, String bssid, String password, WifiSecurityMode mode) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.BSSID = TextUtils.isEmpty(bssid) ? null : bssid;
        if (mode == WifiSecurityMode.OPEN) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (mode == WifiSecurityMode.WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    public WifiConnector addWifiConfig(WifiConfiguration config) {
        this.config = config;
        this.networkId = wifiManager.addNetwork(config);
        return this;
    }

    public void connectWithConfig(final WifiConnListener listener) {
        final String ssid = config.SSID.replace("\"", "");
        final String bssid = config.BSSID;
        listener.onWifiConnectStart(ssid, bssid);
        if (networkId < 0 || !wifiManager.enableNetwork(networkId, true)) {
            listener.onWifiConnectFail(ssid, bssid, 12001);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (info != null && info.isConnected() && wifiInfo != null
                        && TextUtils.equals(ssid, wifiInfo.getSSID().replace("\"", ""))) {
                    context.unregisterReceiver(this);
                    handler.removeCallbacksAndMessages(null);
                    listener.onWifiConnectSuccess(ssid, bssid);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.unregisterReceiver(receiver);
                listener.onWifiConnectFail(ssid, bssid, 12003);
            }
        }, TIMEOUT_MS);
        wifiManager.reconnect();
    }
}
