/*
 * Checks LWPSwitch's batched injection. Setters called after injectStart take effect only at
 * injectSetup, while setters called before injectStart are dropped. It also checks parsing of the
 * backup request config into path patterns with optional per-path timeouts, the 1000 ms fallback
 * for a non-positive backup timeout, and lemon switches that read false with no provider. setUp
 * resets the long link's statics through LwpStatics before each test, so no test sees another
 * test's switches.
 */
package com.selrovel.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrovel.protocol.util.NetworkUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LWPSwitchTest {

    @Before
    public void setUp() throws Exception {
        // Must run before each test; LWPSwitch state is static and would otherwise carry over
        // between tests.
        LwpStatics.reset();
    }

    @Test
    public void injectedSwitchesReachTheStoreInOneBatch() {
        LWPSwitch.injectStart();
        // Two comma-separated entries. "/r/im*:300" matches paths starting with "/r/im" and sets a
        // 300 ms timeout. "/r/adaptor" has no timeout of its own, so it takes the default set on
        // the next line.
        LWPSwitch.setLwpBackupReqConfig("/r/im*:300,/r/adaptor");
        LWPSwitch.setLwpBackupReqTimeout(1500);
        LWPSwitch.setSupportMultiProcess(true);
        // Still false: the config is buffered until injectSetup.
        assertFalse(LWPSwitch.isBackupSvr("/r/im/send"));

        LWPSwitch.injectSetup();

        assertTrue(LWPSwitch.isBackupSvr("/r/im/send"));
        assertFalse(LWPSwitch.isBackupSvr("/r/other"));
        // "/r/im/send" matches "/r/im*", whose own ":300" wins over the 1500 ms default.
        assertEquals(300L, LWPSwitch.getBackupTimeoutFor("/r/im/send"));
        // "/r/adaptor" has no timeout of its own, so it gets the 1500 set by
        // setLwpBackupReqTimeout.
        assertEquals(1500L, LWPSwitch.getBackupTimeoutFor("/r/adaptor"));
        assertTrue(LWPSwitch.isSupportMultiProcess());
    }

    @Test
    public void settersBeforeInjectStartAreDropped() {
        // Called without injectStart, so the value is dropped and injectSetup has nothing to
        // apply.
        LWPSwitch.setSupportMultiProcess(true);
        LWPSwitch.injectSetup();

        assertFalse(LWPSwitch.isSupportMultiProcess());
    }

    @Test
    public void nonPositiveBackupTimeoutFallsBackToOneSecond() {
        // Sets the config read by getBackupTimeout to -5, a non-positive value.
        NetworkUtils2.putConfigs(Collections.singletonMap("lwp_backup_timeout_v2", "-5"));

        assertEquals(1000L, LWPSwitch.getBackupTimeout());
    }

    @Test
    public void lemonSwitchReadsFalseWithoutProviderAndProviderValueWithOne() {
        // No provider is set yet, so the switch reads false.
        assertFalse(LWPSwitch.isRttDetectEnable());

        // This provider answers true only for the key "lwp_route_save_opt" and returns the default
        // for every string switch.
        LWPSwitch.setSwitchProvider(new BaseLWPSwitchProvider() {
            @Override
            public boolean isLemonSwitchEnable(String group, String key, boolean defaultValue) {
                return "lwp_route_save_opt".equals(key);
            }

            @Override
            public String getLemonSwitchString(String group, String key, String defaultValue) {
                return defaultValue;
            }
        });

        assertTrue(LWPSwitch.isRouteSaveOpt());
        // The RTT detect switch reads a different key, so it stays false even with the provider
        // set.
        assertFalse(LWPSwitch.isRttDetectEnable());
    }
}
