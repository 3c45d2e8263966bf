/*
 * Reads UCDP switches through ConfigServiceHelper before and after writing them to the framework
 * config. With nothing set, the defaults are 1 RPC, a cashier-result delay of 300, and an LBS
 * cache of 1800000 ms (30 minutes). Values that don't parse fall back to the defaults, and an
 * uppercase TRUE still turns on the tiny-app LBS fallback. The finally block clears all three keys
 * so other tests see the defaults.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceHelperTest {

    @Test
    public void switchesComeFromTheFrameworkConfigWithTheirDefaults() {
        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        assertEquals(1, ConfigServiceHelper.getMaxRpcCount());
        assertEquals(300L, ConfigServiceHelper.getCashierResultDelay());
        assertEquals(1800000L, ConfigServiceHelper.getLbsValidCacheMillis());
        config.saveConfig("UCDP_maxRpcCount", "4");
        // "soon" isn't a number, so the delay stays at the default of 300.
        config.saveConfig("UCDP_CASHIER_RESULT_DELAY", "soon");
        config.saveConfig("UCDP_FALLBACK_TINYAPP_LBS", "TRUE");
        try {
            assertEquals(4, ConfigServiceHelper.getMaxRpcCount());
            assertEquals(300L, ConfigServiceHelper.getCashierResultDelay());
            assertTrue(ConfigServiceHelper.isFallbackTinyAppLbs());
            // An unparsable count goes back to the default of 1 rather than keeping the earlier 4.
            config.saveConfig("UCDP_maxRpcCount", "x");
            assertEquals(1, ConfigServiceHelper.getMaxRpcCount());
        } finally {
            config.saveConfig("UCDP_maxRpcCount", null);
            config.saveConfig("UCDP_CASHIER_RESULT_DELAY", null);
            config.saveConfig("UCDP_FALLBACK_TINYAPP_LBS", null);
        }
    }
}
