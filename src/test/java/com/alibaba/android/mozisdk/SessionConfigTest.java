/*
 * Robolectric tests of how SessionConfig and OwtSessionConfig answer a gray key: a value set on
 * the config wins, then the gray config provider's answer, then a built-in default. In these tests
 * the provider's answers follow the strings written to GaeaConfigInterface under the conf group,
 * and its first answer for a key is kept even after the Gaea string changes. The After method sets
 * both Gaea strings back to null so one test's values do not carry into the next.
 */
package com.alibaba.android.mozisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import owt.base.OwtSessionConfig;
import unnamed.GrayConfigProviderImpl;

@RunWith(RobolectricTestRunner.class)
public class SessionConfigTest {
    private final GaeaConfigInterface gaea = GaeaConfigInterface.getInstance();

    @After
    public void clear() {
        gaea.updateString("conf", "voice_active_detect_enable_v8", null);
        gaea.updateString("conf", "fix_performance", null);
    }

    @Test
    public void overrideThenFirstProviderAnswerThenDefault() {
        SessionConfig config = new SessionConfig();
        // With no provider set yet, this key's default is the string 21.
        assertEquals("21", config.getPropertyString(SessionConfig.GrayKey.USE_SURFACE_RENDER_MIN_SDK_VERSION));
        config.setGrayConfigProvider(new GrayConfigProviderImpl());
        // A value set on the config for this key is read back ahead of any provider answer.
        config.setProperty(SessionConfig.GrayKey.SHOW_COHOST_ENTRY, true);
        gaea.updateString("conf", "voice_active_detect_enable_v8", "false");

        assertTrue(config.getProperty(SessionConfig.GrayKey.SHOW_COHOST_ENTRY));
        // This key has no set value, so the provider's answer false is used.
        assertFalse(config.getProperty(SessionConfig.GrayKey.IS_VOICE_ACTIVE_DETECT_ENABLE));
        gaea.updateString("conf", "voice_active_detect_enable_v8", "true");
        // Changing the Gaea string to true leaves the answer at false, since the first answer is
        // kept.
        assertFalse(config.getProperty(SessionConfig.GrayKey.IS_VOICE_ACTIVE_DETECT_ENABLE));
    }

    @Test
    public void owtSessionKeysCacheTheProviderAnswer() {
        OwtSessionConfig config = new OwtSessionConfig();
        config.setGrayConfigProvider(new GrayConfigProviderImpl());
        gaea.updateString("conf", "fix_performance", "true");
        assertTrue(config.getProperty(OwtSessionConfig.GrayKey.IS_FIX_PERFORMANCE));
        gaea.updateString("conf", "fix_performance", "false");
        // OwtSessionConfig keeps its first answer the same way: still true after Gaea changes to
        // false.
        assertTrue(config.getProperty(OwtSessionConfig.GrayKey.IS_FIX_PERFORMANCE));
    }
}
