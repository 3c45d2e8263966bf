/*
 * Gives each Wi-Fi JSAPI step a static entry that formats its own fields into one key=value
 * string. Each entry passes that string to report, which writes a single debug line tagged
 * WifiAnalyser with the api name and page url first.
 */
package com.alibaba.ariver.commonability.device.jsapi.wifi;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

/** Reports the outcome of each Wi-Fi JSAPI call (code 0 for success) with the calling page's url. */
final class WifiAnalyser {
    private static final String TAG = "WifiAnalyser";

    private WifiAnalyser() {
    }

    static void getWifiList(Page page, int errorCode, String errorMsg) {
        report("getWifiList", page, "code=" + errorCode + " msg=" + errorMsg);
    }

    static void onGetWifiList(Page page, int wifiCount, int errorCode, String errorMsg) {
        report("onGetWifiList", page, "count=" + wifiCount + " code=" + errorCode + " msg=" + errorMsg);
    }

    static void connectWifi(Page page, String ssid, int compat, int errorCode, String errorMsg) {
        // For ssid "home", compat 1, code 0 and msg "ok" this gives "ssid=home compat=1 code=0
        // msg=ok".
        report("connectWifi", page, "ssid=" + ssid + " compat=" + compat + " code=" + errorCode + " msg=" + errorMsg);
    }

    static void connectWifiResult(Page page, String ssid, int errorCode, String errorMsg) {
        report("connectWifiResult", page, "ssid=" + ssid + " code=" + errorCode + " msg=" + errorMsg);
    }

    private static void report(String api, Page page, String outcome) {
        // A null page is logged as page=null instead of throwing.
        RVLogger.d(TAG, api + " page=" + (page == null ? null : page.getPageURI()) + " " + outcome);
    }
}
