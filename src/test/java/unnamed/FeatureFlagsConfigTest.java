/*
 * Checks that two feature flags read their values from the config store and follow a string value
 * once one is written. With no value set, the first defaults to off and the shortcut flag to on.
 * tearDown writes null back to both keys, so later tests again see the defaults.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;

import org.junit.After;
import org.junit.Test;

public class FeatureFlagsConfigTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString("contact", "oa_work_manage_new_action_v3_android", null);
        GaeaConfigInterface.getInstance().updateString(null, GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, null);
    }

    @Test
    public void flagsFollowTheConfigAndFallBackToTheirDefaults() {
        // Nothing is written yet, so both flags show their defaults: false for the first and true
        // for the shortcut.
        assertFalse(FeatureFlags.isOaWorkManageNewActionEnabled());
        assertTrue(FeatureFlags.isShortcutEnabled());

        GaeaConfigInterface.getInstance().updateString("contact", "oa_work_manage_new_action_v3_android", "true");
        GaeaConfigInterface.getInstance().updateString(null, GaeaConfigKey.GENERAL_SHORTCUT_ENABLE, "false");
        assertTrue(FeatureFlags.isOaWorkManageNewActionEnabled());
        assertFalse(FeatureFlags.isShortcutEnabled());
    }
}
