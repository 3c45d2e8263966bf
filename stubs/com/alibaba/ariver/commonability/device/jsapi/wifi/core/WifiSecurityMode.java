// Stand-in for the mini-app container's Wi-Fi security kinds (null: WPA with the given key).
package com.alibaba.ariver.commonability.device.jsapi.wifi.core;

public enum WifiSecurityMode {
    OPEN, WEP
}
