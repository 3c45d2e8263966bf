// Stand-in for the device SDK's quick Wi-Fi connect callback.
package com.alibaba.android.dingtalk.alphabase.callback;

public interface IQuickConnectWifi {
    enum ErrorCode {
        SCAN_FAILED, CONNECT_FAILED, TIMEOUT
    }

    final class ErrorDetail {
        public String message;
    }

    void onConnectError(String ssid, ErrorCode errorCode, ErrorDetail errorDetail);

    void onConnecting(String ssid);

    void onScanning(String ssid);

    void onConnectSuccess(String ssid);
}
