/*
 * Checks the state the Weex bridge is in after start: TangoInterface resolves to TangoImpl, the
 * data-provider module and the rich-text component are registered under their Weex names, and
 * pages are told apart by the scheme of their bundle URL.
 */
package com.alibaba.dingtalk.tango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.dingtalk.tango.base.TangoInterface;
import com.alibaba.dingtalk.tango.component.im.DTRichText;
import com.alibaba.dingtalk.tango.module.provider.DtDataProvider;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Weex bridge as the app's start (DingTalkFrameworkTask, registry key module_tango) sets it up. */
@RunWith(RobolectricTestRunner.class)
public class TangoStartTest {

    @Test
    public void startRegistersTheBridgeModulesAndChecksPages() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling the main looper first runs any start work queued on it, so the registrations
        // below exist when they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        TangoInterface tango = TangoInterface.getInstance();
        assertTrue(tango instanceof TangoImpl);
        assertEquals(DtDataProvider.class, WXSDKEngine.getModule("DTTGDataProviderModule"));
        assertEquals(DTRichText.class, WXSDKEngine.getComponent("dttext"));

        WXSDKInstance page = new WXSDKInstance(app);
        page.setBundleUrl("https://h5.example/chat.js");
        // Only the https bundle URL counts as a Tango page, and the same path over http is
        // rejected, so the check depends on the scheme.
        assertTrue(tango.isTangoInstance(page));
        page.setBundleUrl("http://h5.example/chat.js");
        assertFalse(tango.isTangoInstance(page));
    }
}
