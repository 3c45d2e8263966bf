/*
 * Drives TheOneWifiManagerBridgeExtension against Robolectric's shadow WifiManager and collects
 * every callback response, in order, in answers. Scan results reach the page as render events once
 * a SCAN_RESULTS_AVAILABLE_ACTION broadcast is sent and the main looper is idled, not through the
 * callback. connectWifi answers through the callback with error codes that depend on whether
 * startWifi was called, whether the target SSID is already connected and whether Wi-Fi is on. The
 * last test checks that stopWifi followed by a pause and resume of the mini app leaves nothing
 * pushing scan results to the page.
 */
package com.alibaba.ariver.commonability.device.jsapi.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TheOneWifiManagerBridgeExtensionTest {

    private Application app;
    private WifiManager wifiManager;
    /**
     * JUnit builds a new test-class instance for each test, so each test starts with a fresh
     * extension and an empty answers list, and no startWifi state carries over.
     */
    private final TheOneWifiManagerBridgeExtension extension = new TheOneWifiManagerBridgeExtension();
    private final List<BridgeResponse> answers = new ArrayList<>();
    /**
     * Appends each response in the order it is sent, so a test can read the reply to its nth call
     * as answers.get(n).
     */
    private final BridgeCallback callback = new BridgeCallback() {
        @Override
        public void sendBridgeResponse(BridgeResponse response) {
            answers.add(response);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Points Doraemon's static context at this test's Robolectric application before any
        // extension call runs.
        Doraemon.sContext = app;
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Every test starts with Wi-Fi on; the switch-off case turns it off itself.
        wifiManager.setWifiEnabled(true);
    }

    @Test
    public void getWifiListScansAndPushesTheListToThePage() {
        // The test grants fine location permission and turns on location mode before calling
        // getWifiList, the setting under which the scan call is expected to succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Page page = new Page(new App("2021001", "TINY_APP", null), "https://mini.example/index.html", activity);

        assertTrue(extension.startWifi().get().getBooleanValue("success"));
        // getWifiList answers at once with success; the network list itself arrives later as a
        // page event.
        BridgeResponse scan = extension.getWifiList(page, callback);
        assertTrue(scan.get().getBooleanValue("success"));

        ScanResult office = new ScanResult();
        office.SSID = "office";
        office.BSSID = "00:11:22:33:44:55";
        office.capabilities = "[WPA2-PSK-CCMP]";
        office.level = -50;
        // The shadow manager is given one result, and the receiver registered by getWifiList sees
        // it only after the broadcast is sent and idleMainLooper delivers it.
        shadowOf(wifiManager).setScanResults(Collections.singletonList(office));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();

        List<JSONObject> events = page.getRender().getEvents();
        assertEquals(1, events.size());
        assertEquals("getWifiList", events.get(0).getString("action"));
        // The payload is nested as data.data.wifiList. A WPA2 capability string is expected to map
        // to secure = true.
        JSONObject wifi = events.get(0).getJSONObject("data").getJSONObject("data").getJSONArray("wifiList").getJSONObject(0);
        assertEquals("office", wifi.getString("SSID"));
        assertTrue(wifi.getBooleanValue("secure"));
        // answers stays empty because the list travels through the page render, not through the
        // callback.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void connectWifiAnswersNotStartedConnectedAlreadyAndSwitchOff() throws Throwable {
        ApiContext apiContext = new ApiContext("2021001", app);
        extension.connectWifi(apiContext, null, callback, "office", "", "secret", false);
        // The first connectWifi call came before startWifi. Making the shadow report "office" as
        // the current connection means the next call targets a network that is already joined.
        WifiInfo current = ShadowWifiInfo.newInstance();
        shadowOf(current).setSSID("office");
        shadowOf(wifiManager).setConnectionInfo(current);
        extension.startWifi();
        extension.connectWifi(apiContext, null, callback, "office", "", "secret", false);
        // With Wi-Fi switched off, the third call hits the last refusal case.
        wifiManager.setWifiEnabled(false);
        extension.connectWifi(apiContext, null, callback, "office", "", "secret", false);

        // The three refusals arrive in call order as codes 12000 (not started), 12004 (already
        // connected) and 12005 (Wi-Fi off).
        assertEquals(12000, ((BridgeResponse.Error) answers.get(0)).getErrorCode());
        assertEquals(12004, ((BridgeResponse.Error) answers.get(1)).getErrorCode());
        assertEquals(12005, ((BridgeResponse.Error) answers.get(2)).getErrorCode());
    }

    @Test
    public void anOpenNetworkJoinedByConnectWifiIsReportedAsNotSecure() throws Throwable {
        extension.startWifi();
        // An empty password is used for "cafe". The test then expects connectWifi to have added a
        // configured network, which it reads back as getConfiguredNetworks().get(0).
        extension.connectWifi(new ApiContext("2021001", app), null, callback, "cafe", "", "", false);
        WifiInfo current = ShadowWifiInfo.newInstance();
        shadowOf(current).setSSID("cafe");
        // Matching both the SSID and the network id of that configured entry lets getConnectedWifi
        // find the configuration connectWifi created, which is expected to be reported as not
        // secure.
        shadowOf(current).setNetworkId(wifiManager.getConfiguredNetworks().get(0).networkId);
        shadowOf(wifiManager).setConnectionInfo(current);

        assertTrue(answers.get(0).get().getBooleanValue("success"));
        assertFalse(extension.getConnectedWifi().get().getJSONObject("wifi").getBooleanValue("secure"));
    }

    @Test
    public void aResumeAfterStopWifiPushesNoScanResultsToThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        App miniApp = new App("2021001", "TINY_APP", null);
        Page page = new Page(miniApp, "https://mini.example/index.html", activity);
        extension.startWifi();
        extension.getWifiList(page, callback);
        // stopWifi comes after getWifiList has set up its scan listener. The pause and resume that
        // follow must not bring that listener back.
        assertTrue(extension.stopWifi().get().getBooleanValue("success"));
        extension.onAppPause(miniApp);
        extension.onAppResume(miniApp);

        ScanResult office = new ScanResult();
        office.SSID = "office";
        office.capabilities = "[WPA2-PSK-CCMP]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(office));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();

        // No event at all reaches the page, even though a scan-results broadcast was sent and
        // delivered.
        assertTrue(page.getRender().getEvents().isEmpty());
    }
}
