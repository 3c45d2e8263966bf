/*
 * Tests three H5 ad triggers against one activity's content view: AdNewPageExtension on a direct
 * URL load, AdViewExtension on a tiny-app restart, and AdScenePlugin on a page-closed event.
 * keep() writes the code to the clear-dynamic-space config, seeds the server with that space, and
 * links it in H5DynamicViewMgr to a URL and this activity. awaitView then pumps the main looper
 * until a view tagged with the code appears. Fields are rebuilt for each test, so every test
 * starts with a new activity and content view.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.ariver.app.api.App;
import com.alipay.android.phone.businesscommon.advertisement.h5.H5DynamicViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class AdH5ExtensionsTest {

    private final MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    /** The server holds the space and the page's url keeps it, with no view shown. */
    private void keep(String url, String code) {
        ((ConfigService) framework.findServiceByInterface(ConfigService.class.getName()))
                .saveConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE", code);
        // The server entry is keyed by the same code, so a later space query for it finds this
        // space.
        SpaceInfoPB pb = new SpaceInfoPB();
        pb.spaceCode = code;
        RpcService rpc = (RpcService) framework.findServiceByInterface(RpcService.class.getName());
        ((LocalSpaceServer) rpc.getRpcProxy(SpaceQueryFacade.class)).spaces.put(code, pb);
        SpaceInfo space = new SpaceInfo();
        space.spaceCode = code;
        // Links the space to this activity and URL in H5DynamicViewMgr without adding any view.
        H5DynamicViewMgr.addDynamicInfo(activity, url, code, space);
    }

    /**
     * Returns null if no view with the tag appears within 100 rounds of 20 ms.
     */
    private View awaitView(String code) throws InterruptedException {
        for (int i = 0; i < 100 && content.findViewWithTag(code) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return content.findViewWithTag(code);
    }

    @Test
    public void aDirectUrlLoadClearsOtherUrlsAdsAndShowsThisUrlsAdAgain() throws Exception {
        // A plain View tagged H5_OLD, already on screen, is what the load of a different URL
        // should remove.
        View old = new View(activity);
        old.setTag("H5_OLD");
        content.addView(old);
        keep("https://a/old", "H5_OLD");
        keep("https://a/new", "H5_FLOAT");
        AdNewPageExtension extension = new AdNewPageExtension();
        extension.setNode(new WeakReference<>(new H5Page(new App("2021", "h5", null), "https://a/new", activity, null)));

        extension.loadUrlDirectlyWithNoIntercept(null, "https://a/new", 0);
        assertNull(content.findViewWithTag("H5_OLD"));
        assertEquals("https://a/new", H5DynamicViewMgr.getCurrentUrl());
        assertTrue(awaitView("H5_FLOAT") instanceof APAdvertisementView);
    }

    @Test
    public void aRestartedTinyAppChecksItsPageAds() throws Exception {
        Bundle start = new Bundle();
        start.putBoolean("isTinyApp", true);
        App app = new App("2021", "tiny", start);
        H5Page page = new H5Page(app, "https://a/tiny", activity, new H5Session("s1", start));
        // The page is made active and then loaded on the extension before the restart, so the
        // extension has a page whose URL matches the kept space.
        app.setActivePage(page);
        keep("https://a/tiny", "H5_TINY");
        AdViewExtension extension = new AdViewExtension();
        extension.onPageLoaded(page);

        // onAppRestart returns null here, and the ad kept for the tiny page's URL is shown
        // afterwards.
        assertNull(extension.onAppRestart(app, start, null));
        assertTrue(awaitView("H5_TINY") instanceof APAdvertisementView);
    }

    @Test
    public void theScenePluginTakesAClosedPagesAdsAndTellsTheWebView() {
        WebView webView = new WebView(activity);
        // The WebView and the ad view both sit in the activity's content view, the same activity
        // the closed page belongs to.
        content.addView(webView);
        APAdvertisementView adView = new APAdvertisementView(activity);
        content.addView(adView);
        H5Page page = new H5Page(new App("2021", "h5", null), "https://a/page", activity, null);

        // interceptEvent returns false, so the event isn't consumed. Even so, the ad view is
        // detached and the WebView receives a script naming the action and the page URL.
        assertFalse(new AdScenePlugin().interceptEvent(new H5Event("h5PageClosed", page), null));
        assertNull(adView.getParent());
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The script is passed as the assertion message, so a failure shows what was evaluated.
        assertTrue(script, script.contains("\"action\":\"h5PageClosed\"") && script.contains("https://a/page"));
    }
}
