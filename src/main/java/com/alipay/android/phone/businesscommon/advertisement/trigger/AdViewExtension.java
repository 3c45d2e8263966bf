/*
 * Reacts to mini-program restarts and page loads to re-run ad checks. onPageLoaded and onFinalized
 * add and remove a page entry in PageLoadManager under this instance's hashCode. onAppRestart
 * shows back-float views in the lite process, then for tiny apps drops that entry and re-checks
 * the active page.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppRestartResult;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppRestartPoint;
import com.alibaba.ariver.app.api.point.view.TinyAppLifecyclePoint;
import com.alipay.android.phone.businesscommon.advertisement.impl.BackFloatViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;

public class AdViewExtension implements AppRestartPoint, TinyAppLifecyclePoint {

    @Override
    public AppRestartResult onAppRestart(App app, Bundle startParams, Bundle result) {
        AdLog.d("AdViewExtension onAppRestart!");
        final Page page = app == null ? null : app.getActivePage();
        final H5Page h5Page = (page instanceof H5Page) ? (H5Page) page : null;
        // Runs before the rollback switch, so this check happens even when the rest is turned off,
        // and it may receive a null page.
        if (LoggerFactory.getProcessInfo().isLiteProcess()) {
            BackFloatViewMgr.getInstance().checkAndShowForTinyAppResume(h5Page);
        }
        // The value "true" turns off everything below.
        final boolean handoff_config = TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig(
                "CDP_DYNAMIC_VIEW_BIZMATCH_CONFIG_ROLLBACK"), "true");
        if(handoff_config){
            AdLog.w("AdViewExtension fallback!");
            return null;
        }

        if(h5Page != null) {
            // Only pages flagged isTinyApp go on; app is non-null here because the page came from
            // it.
            if (!H5Utils.getBoolean(h5Page.getParams(), "isTinyApp", false)) {
                return null;
            }

            AdLog.d("AdViewExtension onAppRestart!" + page);
            final String url = h5Page.getUrl();
            final String shortSessionId = app.getAppId();
            final String securePageSessionId = h5Page.getSession() != null ? h5Page.getSession().getId() : null;
            // The loaded-page entry is dropped before the resume check, which gets the app id as
            // short session id and the page session id, or null without a session.
            PageLoadManager.instance().remove(hashCode());
            CheckAdInH5Trigger.checkTinyAppResume(securePageSessionId, shortSessionId, h5Page, url, h5Page.getSession());
        }
        // Always returns null, whatever path was taken.
        return null;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {
        PageLoadManager.instance().remove(hashCode());
    }

    @Override
    public void onPageLoaded(Page page) {
        PageLoadManager.instance().add(hashCode(), page);
    }
}
