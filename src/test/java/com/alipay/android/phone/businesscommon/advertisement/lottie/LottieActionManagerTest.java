/*
 * Checks how LottieActionManager wires an animation's tappable layers. An object whose bizExtInfo
 * carries CDP_LOTTIE_ACTION_INFO is reported as mode 2. packageMultiAction copies that JSON onto
 * the player and installs a listener that opens the tapped URL and sends an AdClick feedback.
 * Opened apps are read from the framework context's startedApps list, and feedbacks from the local
 * space server, which is polled because the feedback arrives later. Finally the downgrade switch
 * is expected to drop the mode to 1.
 */
package com.alipay.android.phone.businesscommon.advertisement.lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.feedback.SpaceFeedbackFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LottieActionManagerTest {

    @Test
    public void aTappedLayerOpensItsUrlAndReportsTheClick() throws Exception {
        // The RPC proxy returned for SpaceFeedbackFacade is the local server object, so its
        // feedbacks list shows what was sent.
        LocalSpaceServer server = (LocalSpaceServer) ((RpcService) framework()
                .findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(SpaceFeedbackFacade.class);
        SpaceInfo space = new SpaceInfo();
        space.spaceCode = "LOTTIE_BANNER";
        SpaceObjectInfo object = new SpaceObjectInfo();
        object.objectId = "o1";
        object.contentType = "PIC";
        object.bizExtInfo = Collections.singletonMap("CDP_LOTTIE_ACTION_INFO", "[{\"key\":\"btn1\"}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeeLottiePlayer player = new BeeLottiePlayer(activity, "t", "c", "https://a.example/anim.json", true, null);
        LottieActionManager manager = LottieActionManager.getInstance();
        // Mode 2 follows from the action info in bizExtInfo while the downgrade switch is unset.
        assertEquals(2, manager.getLottieActionMode(object));

        manager.packageMultiAction("test", object, player, space, activity);
        assertEquals("[{\"key\":\"btn1\"}]", player.getDynamicLayer());
        // Dispatching the layer key btn1 with a URL returns true, meaning the listener handled the
        // event.
        assertTrue(player.getDispatchEventListener().dispatchEvent("btn1", "https://a.example/landing"));
        // In the latest started-app entry, index 1 holds the app id the manager launched and index
        // 2 the start Bundle, whose url key carries the landing page.
        Object[] opened = framework().startedApps.get(framework().startedApps.size() - 1);
        assertEquals("20000067", opened[1]);
        assertEquals("https://a.example/landing", ((Bundle) opened[2]).getString("url"));
        // Polls up to 300 rounds of 10 ms, pumping the main looper each time, until the click
        // feedback reaches the server.
        for (int i = 0; i < 300 && server.feedbacks.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("AdClick", server.feedbacks.get(0).behavior);
        assertEquals("o1", server.feedbacks.get(0).objectId);

        ConfigService config = (ConfigService) framework().findServiceByInterface(ConfigService.class.getName());
        // Setting the switch to "true" yields mode 1. The finally block resets it so the shared
        // config doesn't leak into other tests.
        config.saveConfig("CDP_LOTTIE_ACTION_DOWNGRADE_CLOSED", "true");
        try {
            assertEquals(1, manager.getLottieActionMode(object));
        } finally {
            config.saveConfig("CDP_LOTTIE_ACTION_DOWNGRADE_CLOSED", null);
        }
    }

    /**
     * Shorthand for the launcher's MicroApplicationContext, used both for service lookups and for
     * the startedApps record.
     */
    private static MicroApplicationContext framework() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }
}
