/*
 * Checks that TroubleshootApp, enabled through the CDPDiagnosisAppEnable config, opens the result
 * app in cashier_result mode and passes the decoded extParms as debug params nested in the page
 * data. startedApps records each launch as an array whose second element is the app id and third
 * the start bundle. It is cleared first so that index 0 is this test's launch.
 */
package com.alipay.android.phone.businesscommon.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TroubleshootAppTest {

    @Test
    public void cashierResultModeOpensTheResultAppWithTheDebugParams() {
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ConfigService config = (ConfigService) framework.findServiceByInterface(ConfigService.class.getName());
        config.saveConfig("CDPDiagnosisAppEnable", "true");
        framework.startedApps.clear();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("mode", "cashier_result");
            // extParms is URL-encoded. The spaceCode read back from debugParams is plain CASHIER,
            // so the app must decode it before nesting it.
            bundle.putString("extParms", "spaceCode%3DCASHIER%26env%3Ddev");
            TroubleshootApp app = new TroubleshootApp();
            app.onCreate(bundle);
            app.onStart();
            Object[] started = framework.startedApps.get(0);
            assertEquals("20001001", started[1]);
            JSONObject pageData = JSON.parseObject(((Bundle) started[2]).getString("pageData"));
            String debugParams = pageData.getJSONObject("data").getJSONObject("modules")
                    .getJSONObject("PromEquity").getJSONObject("data").getString("debugParams");
            assertEquals("CASHIER", JSON.parseObject(debugParams).getString("spaceCode"));

            // A restart must not launch anything: the list still holds one entry and the expected
            // toast is shown instead.
            app.onRestart(new Bundle());
            assertEquals(1, framework.startedApps.size());
            assertTrue(ShadowToast.showedToast("暂不支持此功能"));
        } finally {
            // Clearing the config in finally keeps the app disabled for other tests, even when an
            // assertion fails.
            config.saveConfig("CDPDiagnosisAppEnable", null);
        }
    }
}
