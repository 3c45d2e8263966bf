/*
 * Static helpers for the H5 container. They read start parameters from a session with a fallback
 * to tiny app config, find the page wrapped by a mini program web view page, and search a view
 * tree for a web view. Start parameters come from a "restartStartParams" bundle when it is
 * present, otherwise from the session's own params.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappcenter.app.TaConfigManager;

public class H5Helper {
    /**
     * When a restart bundle exists, the key is read only from that bundle and not from the outer
     * params. An empty or missing result then falls back to the tiny app config for templateId.
     */
    public static String getStartParam(H5Session session, String templateId, String key) {
        String result = null;
        Bundle startParams = null;
        if (session != null && session.getParams() != null) {
            startParams = session.getParams().getBundle("restartStartParams");
        }

        if (startParams != null) {
            if (startParams.containsKey(key)) {
                result = startParams.getString(key);
            }
        } else {
            if (session != null && session.getParams() != null) {
                result = session.getParams().getString(key);
            }
        }

        if (TextUtils.isEmpty(result)) {
            result = TaConfigManager.getInstance().getTinyAppConfig(templateId, key);
        }

        return result;
    }

    /**
     * Returns the restart bundle if there is one, otherwise the session params, or null for a null
     * session.
     */
    public static Bundle getStartParams(H5Session session) {
        Bundle result = null;
        if (session != null && session.getParams() != null) {
            result = session.getParams().getBundle("restartStartParams");
        }

        if (result != null) {
            return result;
        }

        if (session != null) {
            result = session.getParams();
        }

        return result;
    }

    /**
     * Unless CDP_FALLBACK_GET_H5PAGE is exactly "true", swaps in the H5Page stored under the mini
     * program extra. A missing extra or any thrown error, including one from a null page, returns
     * the input unchanged.
     */
    public static H5Page unwrapH5Page(H5Page h5Page) {
        if (!TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig("CDP_FALLBACK_GET_H5PAGE"), "true")) {
            try {
                Object obj = h5Page.getExtra("MINI-PROGRAM-WEB-VIEW-PAGE-TAG");
                if (obj instanceof H5Page) {
                    h5Page = (H5Page) obj;
                }
            } catch (Throwable e) {
                AdLog.w("addLocalSpceInfo fail to get h5 page!");
            }
        }
        return h5Page;
    }

    /**
     * Depth-first search in child order; returns the first view that isWebView accepts, or null
     * when no view matches.
     */
    public static View findWebView(ViewGroup vp) {
        int cnt = vp.getChildCount();
        View webView = null;
        for (int i = 0; i < cnt; ++i) {
            View child = vp.getChildAt(i);
            if (H5Helper.isWebView(child)) {
                webView = child;
                break;
            } else if (child instanceof ViewGroup) {
                webView = findWebView((ViewGroup) child);
                if (webView != null) {
                    break;
                }
            }
        }
        return webView;
    }

    /**
     * Matches on the lowercased class name, so a class named MyWebView qualifies just as one named
     * webview does.
     */
    public static boolean isWebView(View view) {
        String className = H5Utils.getClassName(view);
        if (className.toLowerCase().contains("webview")) {
            return true;
        }
        return false;
    }
}
