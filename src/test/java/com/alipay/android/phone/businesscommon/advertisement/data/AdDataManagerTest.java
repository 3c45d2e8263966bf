/*
 * Checks that a dynamic space fetched from the local RPC server is rendered and cached by
 * AdDataManager. When the server is offline, the cached space must still be shown, while a space
 * never fetched must end in a timeout. The show helper builds a fresh activity for each call, so
 * each view search starts on empty content.
 */
package com.alipay.android.phone.businesscommon.advertisement.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdDataManagerTest {

    @Test
    public void aSpaceFromTheServerIsCachedAndTheCacheAnswersWhenTheServerCannot() throws Exception {
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        // The proxy for the space query facade is the in-process LocalSpaceServer; its spaces map
        // and offline flag decide what a fetch returns.
        LocalSpaceServer server = (LocalSpaceServer) rpc.getRpcProxy(SpaceQueryFacade.class);
        SpaceInfoPB space = new SpaceInfoPB();
        space.spaceCode = "CACHED_BANNER";
        server.spaces.put(space.spaceCode, space);
        AdvertisementService service = ServiceLocator.getService(AdvertisementService.class);
        AtomicInteger timeouts = new AtomicInteger();

        ViewGroup first = show(service, "CACHED_BANNER", timeouts);
        assertTrue(first.findViewWithTag("CACHED_BANNER") instanceof APAdvertisementView);
        // The cached entry's spaceInfo holds text that contains the space code.
        assertTrue(AdDataManager.getInstance().getSpaceInfoByCode("CACHED_BANNER").spaceInfo.contains("CACHED_BANNER"));

        server.spaces.remove("CACHED_BANNER");
        // With the space removed and the server offline, any later render of it can only come from
        // the cache.
        server.offline = true;
        try {
            ViewGroup second = show(service, "CACHED_BANNER", timeouts);
            assertTrue(second.findViewWithTag("CACHED_BANNER") instanceof APAdvertisementView);
            ViewGroup third = show(service, "NEVER_FETCHED", timeouts);
            assertNull(third.findViewWithTag("NEVER_FETCHED"));
            // Only the never-fetched space times out, so exactly one timeout is counted over the
            // two offline shows.
            assertEquals(1, timeouts.get());
        } finally {
            // Resetting offline in finally leaves the shared server online for other tests.
            server.offline = false;
        }
    }

    /**
     * Shows the space, then waits up to 500 rounds of 20 ms, draining the main looper each round.
     * It stops once a view tagged with the space code appears or the timeout callback fires. The
     * count read before the call tells a new timeout apart from an earlier one.
     */
    private static ViewGroup show(AdvertisementService service, String spaceCode, AtomicInteger timeouts)
            throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = timeouts.get();
        service.showDynamicSpace(activity, spaceCode, null, timeouts::incrementAndGet);
        for (int i = 0; i < 500 && content.findViewWithTag(spaceCode) == null && timeouts.get() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return content;
    }
}
