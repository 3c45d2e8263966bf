// Stand-in for the mini-app container's Wi-Fi connect listener.
package com.alibaba.ariver.commonability.device.jsapi.wifi.core;

public interface WifiConnListener {
    void onWifiConnectStart(String ssid, String bssid);

    void onWifiConnectSuccess(String ssid, String bssid);

    void onWifiConnectFail(String ssid, String bssid, int code);
}
