/*
 * Registers two IAdBizRPCPlugin lambdas with PluginHelper and checks the lookup by space code. A
 * plugin that throws is passed over, the one accepting CASHIER_RESULT is returned, a code that no
 * plugin accepts yields null, and with CDP_BIZ_RPC_CLOSED set to "true" the CASHIER_RESULT lookup
 * yields null as well.
 */
package com.alipay.android.phone.businesscommon.advertisement.plugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PluginHelperTest {

    @Test
    public void firstPluginThatTakesTheCodesAnswersUnlessTheSwitchClosesThem() {
        PluginHelper.loadPlugins();
        AdvertisementService.IAdBizRPCPlugin failing = codes -> {
            throw new IllegalStateException("broken");
        };
        AdvertisementService.IAdBizRPCPlugin cashier = codes -> codes.contains("CASHIER_RESULT");
        // The failing plugin is registered first, so the lookup must get past its exception to
        // reach the cashier plugin.
        PluginHelper.registerPlugin(failing);
        PluginHelper.registerPlugin(cashier);
        assertSame(cashier, PluginHelper.getPluginForSpaceCode("CASHIER_RESULT"));
        // The cashier plugin rejects HOME_BANNER and the other one throws, so no plugin answers.
        assertNull(PluginHelper.getPluginForSpaceCodes(Arrays.asList("HOME_BANNER")));

        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // Reset in the finally block so the closed switch doesn't affect later tests.
        config.saveConfig("CDP_BIZ_RPC_CLOSED", "true");
        try {
            assertNull(PluginHelper.getPluginForSpaceCode("CASHIER_RESULT"));
        } finally {
            config.saveConfig("CDP_BIZ_RPC_CLOSED", null);
        }
    }
}
