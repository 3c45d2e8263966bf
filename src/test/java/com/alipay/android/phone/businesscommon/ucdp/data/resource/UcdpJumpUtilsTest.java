/*
 * Checks that UcdpJumpUtils.jumpToUrl turns a scheme url into an app start through the framework's
 * MicroApplicationContext. appId becomes the app id and the other query parameters go into a
 * Bundle. The ConfigService switch UCDP_ALWAYS_START_IN_CURRENT_PROCESS changes the return code
 * and adds a current-process flag.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcdpJumpUtilsTest {

    @Test
    public void aSchemeUrlStartsItsAppWithItsQueryAndInTheCurrentProcessWhenSwitchedOn() {
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // A url with an appId returns 1 and records a start whose slot 1 is the app id and slot 2
        // the Bundle. page=a%26b arrives decoded as a&b.
        assertEquals(1, UcdpJumpUtils.jumpToUrl("alipays://platformapi/startapp?appId=77&page=a%26b"));
        Object[] started = framework.startedApps.get(framework.startedApps.size() - 1);
        assertEquals("77", started[1]);
        assertEquals("a&b", ((Bundle) started[2]).getString("page"));
        // Without an appId, no app id can be found and the result is -1.
        assertEquals(-1, UcdpJumpUtils.jumpToUrl("alipays://platformapi/startapp?page=a"));

        ConfigService config = (ConfigService) framework.findServiceByInterface(ConfigService.class.getName());
        // Cleared in finally so that other tests start with the switch off. The start is recorded
        // by then, so it is read after the reset.
        config.saveConfig("UCDP_ALWAYS_START_IN_CURRENT_PROCESS", "true");
        try {
            assertEquals(0, UcdpJumpUtils.jumpToUrl("alipays://platformapi/startapp?appId=78&page=b"));
        } finally {
            config.saveConfig("UCDP_ALWAYS_START_IN_CURRENT_PROCESS", null);
        }
        started = framework.startedApps.get(framework.startedApps.size() - 1);
        assertEquals("78", started[1]);
        assertEquals("b", ((Bundle) started[2]).getString("page"));
        // With the switch on, the result is 0 and the Bundle carries START_APP_IN_CURRENT_PROCESS
        // as true.
        assertEquals(true, ((Bundle) started[2]).getBoolean("START_APP_IN_CURRENT_PROCESS"));
    }
}
