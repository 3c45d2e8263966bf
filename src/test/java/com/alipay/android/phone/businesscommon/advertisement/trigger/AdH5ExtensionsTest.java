package com.alipay.android.phone.businesscommon.advertisement.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.alipay.android.phone.businesscommon.advertisement.util.SpaceUtils;
import com.alipay.cdp.biz.rpc.space.LocalSpaceServer;
import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.pb.SpaceInfoPB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class AdH5ExtensionsTest {

    private ConfigService config;
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        config.saveConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE", "H5_FLOAT,H5_TINY");
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        for (String code : new String[]{"H5_FLOAT", "H5_TINY"}) {
            SpaceInfoPB space = new SpaceInfoPB();
            space.spaceCode = code;
            ((LocalSpaceServer) rpc.getRpcProxy(SpaceQueryFacade.class)).spaces.put(code, space);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        config.saveConfig("CDP_SUPPORT_CLEAR_DYNAMICSPACE", null);
        config.saveConfig("CDP_DYNAMIC_VIEW_BIZMATCH_CONFIG_ROLLBACK", null);
    }

    private void keep(String url, String code) {
        SpaceInfo space = new SpaceInfo();
        space.spaceCode = code;
        H5DynamicViewMgr.addDynamicInfo(activity, url, code, space);
    }

    private View awaitView(String code) throws InterruptedException {
        for (int i = 0; i < 100 && content.findViewWithTag(code) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return content.findViewWithTag(code);
    }

    @Test
    public void aDirectUrlLoadClearsOtherUrlsAdsAndShowsThisUrlsAdAgain() throws Exception {
        View old = new View(activity);
        old.setTag("H5_FLOAT");
        content.addView(old);
        keep("https://a/old", "H5_FLOAT");
        AdNewPageExtension extension = new AdNewPageExtension();
        extension.setNode(new WeakReference<>(new H5Page(new App("20000067", "h5", null), "https://a/new", activity, null)));

        extension.loadUrlDirectlyWithNoIntercept(null, "https://a/new", 0);
        assertNull(content.findViewWithTag("H5_FLOAT"));
        assertEquals("https://a/new", H5DynamicViewMgr.getCurrentUrl());

        keep("https://a/new", "H5_FLOAT");
        extension.loadUrlDirectlyWithNoIntercept(null, "https://a/new", 0);
        assertTrue(awaitView("H5_FLOAT") instanceof APAdvertisementView);

        Bundle adStart = new Bundle();
        adStart.putString("bizType", "Advertisement");
        AdNewPageExtension adPage = new AdNewPageExtension();
        adPage.setNode(new WeakReference<>(new H5Page(new App("2021", "h5", adStart), "https://a/ad", activity, null)));
        adPage.loadUrlDirectlyWithNoIntercept(null, "https://a/ad", 0);
        assertEquals("https://a/new", H5DynamicViewMgr.getCurrentUrl());
    }

    @Test
    public void aRestartedTinyAppChecksItsPageAdsUnlessRolledBack() throws Exception {
        Bundle start = new Bundle();
        start.putBoolean("isTinyApp", true);
        App app = new App("2021", "tiny", start);
        H5Page page = new H5Page(app, "https://a/tiny", activity, new H5Session("s1", start));
        app.setActivePage(page);
        keep("https://a/tiny", "H5_TINY");
        AdViewExtension extension = new AdViewExtension();
        extension.onPageLoaded(page);

        config.saveConfig("CDP_DYNAMIC_VIEW_BIZMATCH_CONFIG_ROLLBACK", "true");
        assertNull(extension.onAppRestart(app, start, null));
        assertFalse(SpaceUtils.isDynamicSpace("H5_TINY"));
        config.saveConfig("CDP_DYNAMIC_VIEW_BIZMATCH_CONFIG_ROLLBACK", null);
        assertNull(extension.onAppRestart(app, start, null));
        assertNotNull(awaitView("H5_TINY"));
    }

    @Test
    public void theScenePluginTakesAClosedPagesAdsAndTellsTheWebView() {
        WebView webView = new WebView(activity);
        content.addView(webView);
        APAdvertisementView adView = new APAdvertisementView(activity);
        content.addView(adView);
        H5Page page = new H5Page(new App("2021", "h5", null), "https://a/page", activity, null);
        AdScenePlugin plugin = new AdScenePlugin();

        assertFalse(plugin.interceptEvent(new H5Event("h5PageClosed", page), null));
        assertNull(adView.getParent());
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"action\":\"h5PageClosed\"") && script.contains("https://a/page"));

        config.saveConfig("CDP_NEBULA_LIFECYCLE_NOTIFY_CLOSED", "true");
        plugin.interceptEvent(new H5Event("h5PageResume", page), null);
        assertEquals(script, shadowOf(webView).getLastEvaluatedJavascript());
        config.saveConfig("CDP_NEBULA_LIFECYCLE_NOTIFY_CLOSED", null);
    }
}
