/*
 * Exercises H5Helper's start-parameter lookup, its page unwrapping and its recursive WebView
 * search. The parameter half changes one session Bundle between assertions, so the order matters:
 * the plain read comes first, then a restart bundle and a tiny-app config entry are added and the
 * expected answer changes. The view half builds a two-level hierarchy, then removes the WebView to
 * check the empty case.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.ariver.app.api.App;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebulaappcenter.app.TaConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5HelperTest {

    @Test
    public void readsStartParamsUnwrapsTheMiniProgramPageAndFindsItsWebView() {
        Bundle params = new Bundle();
        params.putString("bizType", "session");
        H5Session session = new H5Session("s1", params);
        // With no restart bundle and no tiny-app config yet, the value comes straight from the
        // session's start params.
        assertEquals("session", H5Helper.getStartParam(session, "2021", "bizType"));
        Bundle restart = new Bundle();
        // params is the same Bundle the session was built with, so adding the restart bundle here
        // changes what the session reports without building a new session.
        params.putBundle("restartStartParams", restart);
        TaConfigManager.getInstance().putTinyAppConfig("2021", "bizType", "config");
        // Once the restart bundle is present and app 2021 has a config value for bizType, the
        // lookup answers "config" instead of the session's own "session".
        assertEquals("config", H5Helper.getStartParam(session, "2021", "bizType"));
        // assertSame checks identity, so getStartParams must hand back the restart bundle object
        // that was put in.
        assertSame(restart, H5Helper.getStartParams(session));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5Page outer = new H5Page(new App("2021", "tiny", null), "https://a/outer", activity, null);
        H5Page inner = new H5Page(new App("2021", "tiny", null), "https://a/inner", activity, null);
        // The extra under this tag links the outer mini-program page to its inner web-view page,
        // and unwrapHpage is expected to follow that link.
        outer.setExtra("MINI-PROGRAM-WEB-VIEW-PAGE-TAG", inner);
        assertSame(inner, H5Helper.unwrapH5Page(outer));
        FrameLayout root = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        WebView webView = new WebView(activity);
        root.addView(column);
        column.addView(webView);
        // The WebView sits two levels down (root, then column), so the search has to descend
        // through nested ViewGroups.
        assertSame(webView, H5Helper.findWebView(root));
        column.removeView(webView);
        // With the WebView removed the tree has no match, and the search yields null rather than
        // throwing.
        assertNull(H5Helper.findWebView(root));
    }
}
