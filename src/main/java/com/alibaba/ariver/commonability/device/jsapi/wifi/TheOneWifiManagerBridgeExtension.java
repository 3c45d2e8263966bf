/*
 * Serves Wi-Fi bridge calls for mini-program pages: starting and stopping, scanning, reading the
 * connected network, and connecting. Instance flags gate these calls. startWifi must succeed
 * first; otherwise stopWifi, getWifiList, getConnectedWifi and connectWifi return 12000. Scanning
 * and direct connecting register one broadcast receiver. Scan results and CONNECTED events arrive
 * there later and are pushed to the last calling page as "getWifiList" or "wifiConnected" events,
 * while the bridge call only reports whether the request started. connectWifi chooses, by a config
 * list of app ids, between a WifiConnector path that answers through the callback and a direct
 * WifiManager path; app pause unregisters the receiver and resume re-registers it.
 */
package com.alibaba.ariver.commonability.device.jsapi.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppPausePoint;
import com.alibaba.ariver.app.api.point.app.AppResumePoint;
import com.alibaba.ariver.commonability.core.util.CommonUtils;
import com.alibaba.ariver.commonability.device.jsapi.wifi.core.WifiConnListener;
import com.alibaba.ariver.commonability.device.jsapi.wifi.core.WifiConnector;
import com.alibaba.ariver.commonability.device.jsapi.wifi.core.WifiSecurityMode;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import lombok.SneakyThrows;

/**
 * One instance holds mutable state shared by every call and by the receiver. startWifi runs on the
 * NORMAL executor while the other bridge calls run on the UI executor.
 */
public class TheOneWifiManagerBridgeExtension implements BridgeExtension, AppResumePoint, AppPausePoint {

    private static final String TAG = TheOneWifiManagerBridgeExtension.class.getSimpleName();
    /**
     * Codes sent to the page in BridgeResponse.Error; the compat connect listener also compares
     * its failure codes against 12001, 12002, 12003, 12007 and 12010.
     */
    public static final int ERROR_12000 = 12000; // 未先调用 startWifi 接口
    public static final int ERROR_12001 = 12001; // 当前系统不支持相关能力
    public static final int ERROR_12002 = 12002; // Wi-Fi 密码错误
    public static final int ERROR_12003 = 12003; // Wi-Fi 连接超时
    public static final int ERROR_12004 = 12004; // 重复连接 Wi-Fi
    public static final int ERROR_12005 = 12005; // 未打开 Wi-Fi 开关
    public static final int ERROR_12006 = 12006; // 未打开 GPS 定位开关
    public static final int ERROR_12007 = 12007; // 用户拒绝
    public static final int ERROR_12010 = 12010; // 系统其他错误（扫描wifi失败）
    public static final int ERROR_12011 = 12011; // 应用在后台，无法配置 Wi-Fi

    /**
     * True while mWifiReceiver is registered on the application context; it keeps register and
     * unregister from running twice in a row.
     */
    private boolean isRegistered = false;
    /**
     * Set only by a successful startWifi and cleared by stopWifi; every other Wi-Fi call checks it
     * first.
     */
    private boolean isWifiStarted = false;
    /**
     * Set on app pause and cleared on resume, so resume can tell that a pause happened in between.
     */
    private boolean flagPaused = false;
    /**
     * Filled lazily by getWifiManager; stays null when the environment service is missing.
     */
    private WifiManager mWifiManager;
    /**
     * Last callback and page from getWifiList or connectWifi; the asynchronous receiver handlers
     * use these, so a newer call replaces the targets of an older one.
     */
    private BridgeCallback mBridgeCallback;
    private Page mCurrentPage; // 当前正在执行接口任务的页面

    /**
     * 准备 Wifi 适配器
     *
     * @return bridgeResponse
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.NORMAL)
    public BridgeResponse startWifi() {
        // Delegates; on success isWifiStarted becomes true and unlocks the other calls.
        return startWifiInner();
    }

    /**
     * 关闭 Wi-Fi 模块。关闭后其他 Wi-Fi 相关接口不可用
     *
     * @return bridgeResponse
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse stopWifi() {
        // Delegates; the receiver is unregistered and isWifiStarted cleared.
        return stopWifiInner();
    }

    /**
     * 请求获取 Wi-Fi 列表
     * 在回调中获取 Wi-Fi 列表
     *
     * @param bridgeCallback bridgeCallback
     * @return bridgeResponse
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse getWifiList(@BindingNode(Page.class) Page page, @BindingCallback BridgeCallback bridgeCallback) {
        // Stored before the scan starts because results arrive later in processScanResult, which
        // reports failure through mBridgeCallback and pushes the list to mCurrentPage.
        mBridgeCallback = bridgeCallback;
        mCurrentPage = page;
        BridgeResponse result = getWifiListInner(page);
        //在整个接口执行后再进行数据的打点
        analyseGetWifiList(page, result);
        return result;
    }

    /**
     * 上报 getWifiList 的调用结果
     *
     * @param page
     * @param result
     */
    private void analyseGetWifiList(Page page, BridgeResponse result) {
        // Errors are reported with their code and message; any other response is reported as code
        // 0 with an empty message.
        if (result instanceof BridgeResponse.Error) {
            int errorCode = ((BridgeResponse.Error) result).getErrorCode();
            String errorMsg = ((BridgeResponse.Error) result).getErrorMessage();
            WifiAnalyser.getWifiList(page, errorCode, errorMsg);
        } else {
            WifiAnalyser.getWifiList(page, 0, "");
        }
    }

    /**
     * 结果通过 bridgeCallback 回调返回
     *
     * @param apiContext
     * @param page
     * @param bridgeCallback
     * @param ssid           ssid
     * @param bssid          bssid
     * @param password       password
     * @param isWEP          isWEP
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void connectWifi(@BindingApiContext ApiContext apiContext,
                            @BindingNode(Page.class) Page page,
                            @BindingCallback BridgeCallback bridgeCallback,
                            @BindingParam(value = {"SSID"}, stringDefault = "") String ssid,
                            @BindingParam(value = {"BSSID"}, stringDefault = "") String bssid,
                            @BindingParam(value = {"password"}, stringDefault = "") String password,
                            @BindingParam(value = {"isWEP"}) boolean isWEP) throws Throwable {
        // Kept for the compat listener and for the later "wifiConnected" push.
        mBridgeCallback = bridgeCallback;
        mCurrentPage = page;

        BridgeResponse response = null;
        // Read from config on each call, so a config change applies to the next connect.
        boolean isInCompatWhiteList = isInWifiConnectCompatWhiteList(apiContext.getAppId());
        //在兼容白名单内时通过 WifiConnector 连接，其他的都走内部接口
        if (isInCompatWhiteList) {
            // The compat path returns null once it hands off to WifiConnector, and the final
            // outcome arrives in the listener; analytics for the call are recorded only on this
            // path.
            response = connectWifiInnerCompat(apiContext, bridgeCallback, ssid, bssid, password, isWEP);
            analyseConnectWifi(response, isInCompatWhiteList, page, ssid);
        } else {
            response = connectWifiInner(ssid, bssid, password, isWEP);
        }

        // This method has no AutoCallback, so it sends the response itself; null means the answer
        // will be sent later by the listener.
        if (response != null) {
            bridgeCallback.sendBridgeResponse(response);
        }
    }

    /**
     * 统计
     *
     * @param response
     * @param isInCompatWhiteList
     * @param page
     * @param ssid
     */
    public void analyseConnectWifi(BridgeResponse response, boolean isInCompatWhiteList, Page page, String ssid) {
        // The third analytics argument is 1 for the compat path and 0 for the direct one; errors
        // carry their code and message.
        if (response instanceof BridgeResponse.Error) {
            int errorCode = ((BridgeResponse.Error) response).getErrorCode();
            String errorMsg = ((BridgeResponse.Error) response).getErrorMessage();
            WifiAnalyser.connectWifi(page, ssid, isInCompatWhiteList ? 1 : 0, errorCode, errorMsg);
        } else {
            WifiAnalyser.connectWifi(mCurrentPage, ssid, isInCompatWhiteList ? 1 : 0, 0, "");
        }
    }


    /**
     * 获取已经连接的Wi-Fi
     *
     * @return 已经连接的Wi-Fi
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse getConnectedWifi() throws Throwable {
        return getConnectedWifiInner();
    }

    /**
     * Same gate checks as the other calls, then reports the current connection.
     */
    private BridgeResponse getConnectedWifiInner() throws Throwable {

        // Called once to fill the cached manager; the return value is not used here.
        getWifiManager();
        if (!isWifiStarted) {
            return new BridgeResponse.Error(ERROR_12000, "未先调用startWifi接口");
        }
        if (!getWifiManager().isWifiEnabled()) {
            return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
        }

        // Connection info is read through the wrapper class rather than directly on WifiManager.
        WifiInfo wifiInfo = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConnectionInfo(getWifiManager());
        if (wifiInfo != null) {
            JSONObject params = new JSONObject();
            params.put("SSID", wifiInfo.getSSID());
            params.put("BSSID", wifiInfo.getBSSID());
            // True only when a saved config with the same SSID and network id uses a
            // key-management scheme; see checkWifiSecurity.
            params.put("secure", checkWifiSecurity(wifiInfo));
            // calculateSignalLevel with 100 levels maps the RSSI to a level from 0 to 99.
            params.put("signalStrength", android.net.wifi.WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100));

            JSONObject result = new JSONObject();
            result.put("wifi", params);
            RVLogger.d(TAG, "getConnectedWifi... wifiInfo = " + params.toJSONString());
            return new BridgeResponse(result);
        } else {
            JSONObject result = new JSONObject();
            result.put("fail", true);
            return new BridgeResponse(result);
        }
    }

    /**
     * Does not switch Wi-Fi on: when it is disabled the call returns 12005 and isWifiStarted keeps
     * its old value.
     */
    private BridgeResponse startWifiInner() {
        boolean isWifiEnable = false;
        boolean isStartSuccess = false;

        // A null manager, for example with no environment service, throws here and is turned into
        // 12001.
        try {
            isWifiEnable = getWifiManager().isWifiEnabled();
            RVLogger.d(TAG, "startWifi... isWifiEnable = " + isWifiEnable);
            if (!isWifiEnable) {
                return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
            } else {
                isStartSuccess = true;
            }

            // wifi是否在运行，已经在运行，不再再次运行开启Wifi
            // 若wifi不在运行，则开启Wifi
            if (!isWifiEnable) {
                isStartSuccess = getWifiManager().setWifiEnabled(true);
            } else {
                isStartSuccess = true;
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "startWifi... fail with exception", e);
            return new BridgeResponse.Error(ERROR_12001, "当前系统不支持相关能力");
        }

        JSONObject result = new JSONObject();
        // Recorded before the response is built, so later calls see the started state even if the
        // page ignores the result.
        isWifiStarted = isStartSuccess;
        result.put(isStartSuccess ? "success" : "fail", true);
        RVLogger.d(TAG, "startWifi... flag isWifiStarted = " + isStartSuccess);
        return new BridgeResponse(result);
    }

    /**
     * Requires both the started flag and Wi-Fi being on; otherwise it returns 12000 or 12005 and
     * leaves the receiver as it is.
     */
    private BridgeResponse stopWifiInner() {
        boolean isWifiEnable = false;

        if (!isWifiStarted) {
            return new BridgeResponse.Error(ERROR_12000, "未先调用startWifi接口");
        }

        isWifiEnable = getWifiManager().isWifiEnabled();
        if (!isWifiEnable) {
            return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
        }
        // The started flag is cleared on both the success and the exception path.
        try {
            unregisterWifiReceiver();
            isWifiStarted = false;
            JSONObject result = new JSONObject();
            result.put("success", true);
            return new BridgeResponse(result);
        } catch (Exception e) {
            RVLogger.e(TAG, "stopWifi... fail with exception", e);
            isWifiStarted = false;
            return new BridgeResponse.Error(ERROR_12001, "当前系统不支持相关能力");
        }
    }

    /**
     * Direct path: gate checks, duplicate check, reuse or create a saved config, then enable it
     * and reconnect; the response reflects only enableNetwork.
     */
    private BridgeResponse connectWifiInner(String ssid, String bssid, String password, boolean isWEP) throws Throwable {
        if (!isWifiStarted) {
            return new BridgeResponse.Error(ERROR_12000, "未先调用startWifi接口");
        }

        // Wi-Fi是否打开
        if (!getWifiManager().isWifiEnabled()) {
            return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
        }

        // An empty SSID gives INVALID_PARAM only after the started and enabled checks.
        if (TextUtils.isEmpty(ssid)) {
            return BridgeResponse.INVALID_PARAM;
        }

        WifiInfo wifiInfo = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConnectionInfo(getWifiManager());

        // 如果当前指定的SSID Wi-Fi已连接则直接返回重复连接错误码
        if (wifiInfo != null) {
            // WifiInfo returns the SSID in quotes, so they are stripped before comparing with the
            // caller's bare name: "\"Home\"" becomes Home and matches ssid "Home". A non-empty
            // bssid must also equal the current one to count as a duplicate.
            String curConnSsid = wifiInfo.getSSID().replace("\"", "");
            String curConnBssid = wifiInfo.getBSSID();
            RVLogger.d(TAG, "connectWifi... now connecting SSID = " + curConnSsid + " BSSID = " + curConnBssid);
            if (TextUtils.equals(ssid, curConnSsid) && (TextUtils.isEmpty(bssid) || bssid.equals(curConnBssid))) {
                RVLogger.d(TAG, "connectWifi... 重复连接 Wi-Fi ");
                return new BridgeResponse.Error(ERROR_12004, "重复连接 Wi-Fi");
            }
        }

        // A saved config matching SSID and BSSID is reused, and only when none is found is a new
        // one added.
        int networkID = getNetworkIdFromConfig(ssid, bssid);
        if (networkID < 0) {
            RVLogger.d(TAG, "connectWifi... no config found, create new WifiConfig, ssid = " + ssid + " bssid = " + bssid
                    + " pw = " + (TextUtils.isEmpty(password) ? "" : "******") + " isWep = " + isWEP);
            try {
                // addNetwork returns -1 on failure, which leads to the 12011 branch below.
                networkID = addWifiConfig(ssid, bssid, password, isWEP);
            } catch (Exception e) {
                RVLogger.e(TAG, "connectWifi... addWifiConfig fail, ", e);
                new BridgeResponse.Error(ERROR_12011, "应用在后台无法配置 Wi-Fi");
            }
        }

        if (networkID >= 0) {
            RVLogger.d(TAG, "connectWifi... create success, and connect");
            // enableNetwork is called with true, then the configuration is saved and a reconnect
            // is requested. The receiver is registered so a later CONNECTED broadcast pushes
            // "wifiConnected" to the page.
            boolean res = getWifiManager().enableNetwork(networkID, true);
            getWifiManager().saveConfiguration();
            getWifiManager().reconnect();
            registerWifiReceiver();
            JSONObject result = new JSONObject();
            result.put(res ? "success" : "fail", true);
            return new BridgeResponse(result);
        } else {
            RVLogger.d(TAG, "connectWifi... create config fail");
            return new BridgeResponse.Error(ERROR_12011, "应用在后台无法配置 Wi-Fi");
        }
    }


    /**
     * SneakyThrows lets checked exceptions from the wrapper calls propagate without a throws
     * clause.
     */
    @SneakyThrows
    private BridgeResponse connectWifiInnerCompat(ApiContext apiContext,
                                                  final BridgeCallback bridgeCallback,
                                                  String ssid,
                                                  String bssid,
                                                  String password,
                                                  boolean isWEP) {
        // Same gate and duplicate checks as connectWifiInner, so both paths return the same early
        // errors.
        if (!isWifiStarted) {
            return new BridgeResponse.Error(ERROR_12000, "未先调用startWifi接口");
        }

        // Wi-Fi是否打开
        if (!getWifiManager().isWifiEnabled()) {
            return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
        }

        if (TextUtils.isEmpty(ssid)) {
            return BridgeResponse.INVALID_PARAM;
        }

        WifiInfo wifiInfo = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConnectionInfo(getWifiManager());

        // 如果当前指定的SSID Wi-Fi已连接则直接返回重复连接错误码
        if (wifiInfo != null) {
            String curConnSsid = wifiInfo.getSSID().replace("\"", "");
            String curConnBssid = wifiInfo.getBSSID();
            RVLogger.d(TAG, "connectWifi... now connecting SSID = " + curConnSsid + " BSSID = " + curConnBssid);
            if (TextUtils.equals(ssid, curConnSsid) && (TextUtils.isEmpty(bssid) || bssid.equals(curConnBssid))) {
                RVLogger.d(TAG, "connectWifi... 重复连接 Wi-Fi");
                return new BridgeResponse.Error(ERROR_12004, "重复连接 Wi-Fi");
            }
        }

        // Built from the app context of this call together with the shared manager.
        WifiConnector wifiConnector = WifiConnector.build(apiContext.getAppContext(), getWifiManager());

        // An empty password selects OPEN and isWEP selects WEP; any other case passes null to
        // createWifiConfiguration.
        WifiSecurityMode wifiSecurityMode = null;
        if (TextUtils.isEmpty(password)) {
            wifiSecurityMode = WifiSecurityMode.OPEN;
        } else if (isWEP) {
            wifiSecurityMode = WifiSecurityMode.WEP;
        }

        WifiConfiguration wifiConfiguration = wifiConnector.createWifiConfiguration(ssid, bssid, password,
                wifiSecurityMode);
        // The config is added and the connection started; the listener methods run later, and
        // their responses go to the callback captured in this call.
        wifiConnector.addWifiConfig(wifiConfiguration).connectWithConfig(new WifiConnListener() {
            @Override
            public void onWifiConnectStart(String ssid, String bssid) {
                RVLogger.d(TAG, "onWifiConnectStart... ssid:" + ssid + ",bssid:" + bssid);
            }

            @Override
            public void onWifiConnectSuccess(String ssid, String bssid) {
                RVLogger.d(TAG, "onWifiConnectSuccess... ssid:" + ssid + ",bssid:" + bssid);
                // On success the page gets SUCCESS, then the "wifiConnected" event, then the
                // result is recorded for mCurrentPage.
                bridgeCallback.sendBridgeResponse(BridgeResponse.SUCCESS);
                processWifiConnectedCallBack();
                WifiAnalyser.connectWifiResult(mCurrentPage, ssid, 0, "");
            }

            @Override
            public void onWifiConnectFail(String ssid, String bssid, int code) {
                RVLogger.d(TAG, "onWifiConnectFail... ssid:" + ssid + ",bssid:"
                        + bssid + "，reason：" + code);
                BridgeResponse response;
                // Listener codes are matched against the class constants; any unmatched code
                // becomes UNKNOWN_ERROR.
                if (code == ERROR_12002) {
                    response = new BridgeResponse.Error(ERROR_12002, "Wifi密码错误");
                } else if (code == ERROR_12003) {
                    response = new BridgeResponse.Error(ERROR_12003, "Wifi连接超时");
                } else if (code == ERROR_12001) {
                    response = new BridgeResponse.Error(ERROR_12001, "system not support");
                } else if (code == ERROR_12010) {
                    response = new BridgeResponse.Error(ERROR_12001, "system not support");
                } else if (code == ERROR_12007) {
                    response = new BridgeResponse.Error(ERROR_12001, "user denied");
                } else {
                    response = BridgeResponse.UNKNOWN_ERROR;
                }
                if (response != null) {
                    bridgeCallback.sendBridgeResponse(response);
                }
                // Analytics are recorded only for responses that are Error instances.
                if (response instanceof BridgeResponse.Error) {
                    int errorCode = ((BridgeResponse.Error) response).getErrorCode();
                    String errorMsg = ((BridgeResponse.Error) response).getErrorMessage();
                    WifiAnalyser.connectWifiResult(mCurrentPage, ssid, errorCode, errorMsg);
                }
            }
        });
        // Null tells connectWifi not to send anything now.
        return null;
    }

    /**
     * The config value "all" allows every app and "none" allows no app; any other value is a comma
     * list whose entries are trimmed. Example: "a1, b2" with appId "b2" splits into "a1" and "
     * b2", which trims to "b2" and matches. An empty value, an empty appId or a missing config
     * service gives false.
     */
    public static boolean isInWifiConnectCompatWhiteList(String appId) {
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        if (configService == null) {
            return false;
        }
        String whiteListApps = configService.getConfig("ta_wifi_connect_compat_white_list", "");
        if (TextUtils.isEmpty(whiteListApps) || TextUtils.isEmpty(appId)) {
            return false;
        }
        if (TextUtils.equals(whiteListApps, "all")) {
            return true;
        } else if (TextUtils.equals(whiteListApps, "none")) {
            return false;
        }
        try {
            String[] whiteListAppArr = whiteListApps.split(",");
            for (String app : whiteListAppArr) {
                if (appId.equals(app.trim())) {
                    return true;
                }
            }
        } catch (Throwable t) {
            RVLogger.e("ConfigCenter", t);
        }
        return false;
    }

    /**
     * Saved configs store SSIDs in quotes, so the bare name is wrapped before comparing. The first
     * config whose SSID matches, and whose BSSID matches when one is given, wins; -1 means no list
     * or no match.
     */
    private int getNetworkIdFromConfig(String ssid, String bssid) throws Throwable {
        List<WifiConfiguration> configList = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConfiguredNetworks(getWifiManager());
        if (configList != null && configList.size() > 0) {
            ssid = "\"" + ssid + "\"";
            for (WifiConfiguration wifiConf : configList) {
                if (TextUtils.equals(wifiConf.SSID, ssid)) {
                    if (TextUtils.isEmpty(bssid) || bssid.equals(wifiConf.BSSID)) {
                        return wifiConf.networkId;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Open networks use KeyMgmt NONE with no WEP key. A password with isWep false or null becomes
     * a quoted preSharedKey, and with isWep true a quoted WEP key 0 under KeyMgmt NONE. Returns
     * the id from addNetwork.
     */
    private int addWifiConfig(String ssid, String bssid, String passWord, Boolean isWep) {
        WifiConfiguration wifiCong = new WifiConfiguration();
        wifiCong.SSID = "\"" + ssid + "\"";
        wifiCong.BSSID = bssid;
        wifiCong.hiddenSSID = false;
        wifiCong.status = WifiConfiguration.Status.ENABLED;
        if (TextUtils.isEmpty(passWord)) { //开放网络
            wifiCong.wepKeys[0] = null;
            wifiCong.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiCong.wepTxKeyIndex = 0;
        } else {
            if (isWep == null || !isWep) {
                wifiCong.preSharedKey = "\"" + passWord + "\"";
            } else {
                wifiCong.wepKeys[0] = "\"" + passWord + "\"";
                wifiCong.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiCong.wepTxKeyIndex = 0;
            }
        }
        return getWifiManager().addNetwork(wifiCong);
    }

    /**
     * Only CONNECTED triggers an action, pushing the current connection to the page; the other
     * states are just logged.
     */
    private void checkNetWorkState(Intent intent) {
        NetworkInfo netWorkInfo = intent
                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (netWorkInfo.getDetailedState().equals(NetworkInfo.DetailedState.DISCONNECTED)) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifiDisconnect");
        } else if (netWorkInfo.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTING)) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifiConnecting");
        } else if (netWorkInfo.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED)) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifiConnected");
            processWifiConnectedCallBack();
        } else if (netWorkInfo.getDetailedState().equals(NetworkInfo.DetailedState.OBTAINING_IPADDR)) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifiGettingIP");
        } else if (netWorkInfo.getDetailedState().equals(NetworkInfo.DetailedState.FAILED)) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifiConnecting");
        }
    }

    /**
     * Runs on SCAN_RESULTS_AVAILABLE. A non-empty result unregisters the receiver before the list
     * is built, so each getWifiList delivers at most one list; an empty result is reported to the
     * callback as 12010.
     */
    @SneakyThrows
    private void processScanResult() {
        int wifiCount = 0;
        try {
            List<ScanResult> scanResults = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                    .getScanResults(getWifiManager());
            if (scanResults != null && scanResults.size() > 0) {
                wifiCount = scanResults.size();
                RVLogger.d(TAG, "processScanResult... getWifiList success, unregisterWifiReceiver");
                unregisterWifiReceiver();
                JSONArray jsonArray = new JSONArray(scanResults.size() * 2);
                for (ScanResult scanResult : scanResults) {
                    JSONObject params = new JSONObject();
                    params.put("frequency", scanResult.frequency);
                    params.put("SSID", scanResult.SSID);
                    params.put("BSSID", scanResult.BSSID);
                    // Secure means the capabilities string names WPA, WEP or EAP, as ranked by
                    // getSecurity.
                    params.put("secure", getSecurity(scanResult.capabilities) > 0 ? true : false);
                    params.put("signalStrength", android.net.wifi.WifiManager.calculateSignalLevel(scanResult.level, 100));
                    jsonArray.add(params);
                }
                JSONObject result = new JSONObject();
                result.put("wifiList", jsonArray);

                JSONObject responseData = new JSONObject();
                responseData.put("data", result);
                RVLogger.d(TAG, "processScanResult... onGetWifiList, wifiList = " + jsonArray.toJSONString());
                // The list goes to the page as a "getWifiList" event wrapped in data.wifiList, not
                // through the callback.
                if (mCurrentPage != null) {
                    EngineUtils.sendToRender(mCurrentPage.getRender(), "getWifiList", responseData, null);
                }
                analyseOnGetWifiList(mCurrentPage, null, wifiCount);
            } else {
                BridgeResponse result = new BridgeResponse.Error(ERROR_12010, "系统其他错误: 扫描wifi失败");
                analyseOnGetWifiList(mCurrentPage, result, 0);
                if (mBridgeCallback != null) {
                    mBridgeCallback.sendBridgeResponse(result);
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, "processScanResult... fail with exception", e);
            BridgeResponse result = new BridgeResponse.Error(ERROR_12010, "系统其他错误: " + e.getClass().getName());
            if (mBridgeCallback != null) {
                mBridgeCallback.sendBridgeResponse(result);
            }
            // wifiCount holds the scan size if the failure happened after it was set, otherwise 0.
            analyseOnGetWifiList(mCurrentPage, result, wifiCount);
        }
    }

    /**
     * A null or non-error result counts as success with code 0; the found network count is
     * reported either way.
     */
    private void analyseOnGetWifiList(Page page, BridgeResponse result, int wifiCount) {
        if (result instanceof BridgeResponse.Error) {
            int errorCode = ((BridgeResponse.Error) result).getErrorCode();
            String errorMsg = ((BridgeResponse.Error) result).getErrorMessage();
            WifiAnalyser.onGetWifiList(page, wifiCount, errorCode, errorMsg);
        } else {
            WifiAnalyser.onGetWifiList(page, wifiCount, 0, "");
        }
    }

    /**
     * 获得指定的wifi网络是否安全
     *
     * @param capabilities
     * @return 0表示不安全，大于0表示安全
     */
    private static int getSecurity(String capabilities) {
        // WPA is checked first, so a capabilities string such as "[WPA2-EAP-CCMP]" returns 2, not
        // 3; an empty string returns 0.
        if (TextUtils.isEmpty(capabilities))
            return 0;

        if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
            return 2;
        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
            return 1;
        } else if (capabilities.contains("EAP") || capabilities.contains("eap")) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Checks run in order: started, Wi-Fi on, location permission (12010), location switch
     * (12006). Only then is the receiver registered and a scan started.
     */
    private BridgeResponse getWifiListInner(Page page) {

        getWifiManager();
        if (!isWifiStarted) {
            return new BridgeResponse.Error(ERROR_12000, "未先调用startWifi接口");
        }

        // Wi-Fi是否打开
        if (!getWifiManager().isWifiEnabled()) {
            return new BridgeResponse.Error(ERROR_12005, "未打开 Wi-Fi 开关");
        }

        // APP是否获得地理位置权限和当前是否打开GPS开关
        boolean isAppPermissionOPen = CommonUtils.isAppPermissionOPen(page.getPageContext().getActivity());
        boolean isGpsSwitchOPen = isGpsSwitchOPen();

        RVLogger.e(TAG, "getWifiList... isAppPermissionOPen = " + isAppPermissionOPen + " & isGpsSwitchOPen = " + isGpsSwitchOPen);
        if (!isAppPermissionOPen) {
            return new BridgeResponse.Error(ERROR_12010, "系统其他错误: 未获得定位权限");
        }
        if (!isGpsSwitchOPen) {
            return new BridgeResponse.Error(ERROR_12006, "未打开 GPS 定位开关");
        }

        // Registering before startScan makes sure the SCAN_RESULTS_AVAILABLE broadcast for this
        // scan is received.
        registerWifiReceiver();
        boolean isScanWifiSuccess = getWifiManager().startScan();
        JSONObject result = new JSONObject();
        // Reflects only whether startScan was accepted; the networks come later through
        // processScanResult.
        result.put(isScanWifiSuccess ? "success" : "fail", true);
        return new BridgeResponse(result);
    }

    private boolean isGpsSwitchOPen() {
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        if (environmentService == null) {
            return false; //无法获取service，视为未打开
        }
        Context context = environmentService.getApplicationContext();
        RVLogger.d(TAG, "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0及以上读取定位模式
            try {
                // LOCATION_MODE_OFF is also the default, so a missing setting counts as off.
                int gpsValue = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                        Settings.Secure.LOCATION_MODE_OFF);
                return gpsValue != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Throwable e) {
                RVLogger.e(TAG, "isGpsSwitchOPen, error,msg=" + e);
                return true;
                //读取失败时视为已打开
            }
        } else {
            //7.0以下直接判定是打开的
            return true;
        }
    }

    /**
     * Logs only. The first branch reads the state from the intent extra, while the others query
     * the manager's current state.
     */
    private void checkWifiState(Intent intent) {
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                WifiManager.WIFI_STATE_DISABLED);
        if (wifiState == WifiManager.WIFI_STATE_DISABLING) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifi DISABLING");
        } else if (getWifiManager().getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifi DISABLED");
        } else if (getWifiManager().getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifi ENABLING");
        } else if (getWifiManager().getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifi ENABLED");
        } else if (getWifiManager().getWifiState() == WifiManager.WIFI_STATE_UNKNOWN) {
            RVLogger.d(TAG, "onReceiveWifiBroadcast... onWifi UNKNOWN");
        }
    }

    /**
     * Registers one receiver on the application context for scan, network and Wi-Fi state actions.
     * It does nothing when the service or context is missing or the receiver is already
     * registered.
     */
    private void registerWifiReceiver() {
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        if (environmentService == null) {
            return;
        }
        Context context = environmentService.getApplicationContext();
        if (!isRegistered && context != null) {
            RVLogger.d(TAG, "registerWifiReceiver... is not Registered , register receiver!!");
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            context.registerReceiver(mWifiReceiver, filter);
            isRegistered = true;
        }
    }

    /**
     * Unregisters only when the flag says it is registered, so repeated calls from stop, pause and
     * scan completion do not double-unregister.
     */
    private void unregisterWifiReceiver() {
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        if (environmentService == null) {
            return;
        }
        Context context = environmentService.getApplicationContext();
        if (isRegistered && context != null) {
            RVLogger.d(TAG, "unregisterWifiReceiver... isRegistered = true, unregister receiver");
            context.unregisterReceiver(mWifiReceiver);
            isRegistered = false;
        }
    }

    /**
     * Called on a CONNECTED broadcast and on compat success; it pushes data.wifi to mCurrentPage
     * as "wifiConnected" and does nothing when there is no info or no page.
     */
    @SneakyThrows
    private void processWifiConnectedCallBack() {
        getWifiManager();
        WifiInfo wifiInfo = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConnectionInfo(getWifiManager());
        if (wifiInfo != null) {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("SSID", wifiInfo.getSSID());
            jsonParams.put("BSSID", wifiInfo.getBSSID());
            jsonParams.put("secure", checkWifiSecurity(wifiInfo));
            jsonParams.put("signalStrength", android.net.wifi.WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100));

            JSONObject dataObject = new JSONObject();
            dataObject.put("wifi", jsonParams);
            JSONObject data = new JSONObject();
            data.put("data", dataObject);

            RVLogger.d(TAG, "processWifiConnectedCallBack... onWifiConnected, JsonParams = " + jsonParams.toJSONString());
            if (mCurrentPage != null) {
                EngineUtils.sendToRender(mCurrentPage.getRender(), "wifiConnected", data, null);
            }
        }
    }

    /**
     * Compares the unquoted SSID and the network id with each saved config. The first config
     * matching both decides: true if it has a security scheme, false otherwise. No list or no
     * match gives false.
     */
    private boolean checkWifiSecurity(WifiInfo wifiInfo) throws Throwable {
        List<WifiConfiguration> configList = com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.WifiManager
                .getConfiguredNetworks(getWifiManager());
        if (configList == null) {
            return false; //未获取到已保存的配置，视为不安全
        }
        for (WifiConfiguration wifiConf : configList) {
            String szConfSSid = wifiConf.SSID;
            if (TextUtils.isEmpty(szConfSSid)) {
                continue;
            }
            szConfSSid = szConfSSid.replace("\"", "");
            String currentWifiSsid = wifiInfo.getSSID().replace("\"", "");
            RVLogger.d(TAG, "checkWifiSecurity... currentSSid = " + currentWifiSsid + " configSSid = " + szConfSSid
                    + " networkId = " + wifiConf.networkId);
            if (TextUtils.equals(currentWifiSsid, szConfSSid)) {
                if (wifiInfo.getNetworkId() == wifiConf.networkId) {
                    int securityValue = getSecurity(wifiConf);
                    RVLogger.d(TAG, "checkWifiSecurity... 当前网络安全性：" + securityValue);
                    if (securityValue > 0) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Ranks as WPA_PSK 2, WPA_EAP or IEEE8021X 3, WEP key 1, otherwise 0. Open configs created by
     * addWifiConfig set no key management and a null WEP key, so they score 0.
     */
    private static int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        if (config.wepKeys[0] != null) {
            return 1;
        }
        return 0;
    }

    /**
     * Dispatches on the broadcast action to the three handlers; other actions are ignored.
     */
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            RVLogger.d(TAG, "onReceiveWifiBroadcast... action = " + action);
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION: // wifi状态改变
                    checkWifiState(intent);
                    break;

                case WifiManager.NETWORK_STATE_CHANGED_ACTION: // 网络状态改变
                    checkNetWorkState(intent);
                    break;

                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:// 搜索状态改变
                    processScanResult();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Fetched once from the application context and cached; if the environment service is missing
     * it returns null and callers fail when they use it.
     */
    private WifiManager getWifiManager() {
        if (mWifiManager == null) {
            RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
            if (environmentService != null) {
                mWifiManager = (WifiManager) environmentService.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
            }
        }
        return mWifiManager;
    }

    @Override
    public void onAppResume(App app) {
        // The receiver is re-registered only after a pause while Wi-Fi is started, even if none was
        // registered before it.
        if (flagPaused && isWifiStarted) {
            registerWifiReceiver();
        }
        // Cleared on every resume, so only the first resume after a pause re-registers.
        flagPaused = false;
    }

    @Override
    public void onAppPause(App app) {
        // While paused, scan results and connection events are not received, and a pending scan
        // list is only delivered if results arrive again after resume.
        flagPaused = true;
        unregisterWifiReceiver();
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        return null;
    }
}
