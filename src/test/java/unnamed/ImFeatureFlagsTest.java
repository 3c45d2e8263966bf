/*
 * Checks that isThumbIdInvalidCompEnabled is false with no config value and true once its key
 * holds the string true.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;

public class ImFeatureFlagsTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString(null, "f_thumb_id_invalid_comp_enable", null);
    }

    @Test
    public void featureSwitchFollowsTheConfig() {
        assertFalse(ImFeatureFlags.isThumbIdInvalidCompEnabled());

        GaeaConfigInterface.getInstance().updateString(null, "f_thumb_id_invalid_comp_enable", "true");
        assertTrue(ImFeatureFlags.isThumbIdInvalidCompEnabled());
    }
}
