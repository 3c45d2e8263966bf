/*
 * Manages one back float at a time. When a tiny app page resumes with a backAppId start param, it
 * stores that app id and the backUrl param, then adds a TextView to the page's content. Tapping
 * the float starts the stored app with the url, then removes the float and clears both fields. The
 * shared mainPageInfo and floatView state is always set together in checkAndShowForTinyAppResume
 * and cleared together in dismissAndDestroy.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;

import unnamed.R;

/**
 * The back float of a tiny app an ad opened: its start params name the main page (backAppId,
 * backUrl); a float button on the tiny app's page goes back there.
 */
public final class BackFloatViewMgr {

    private static final BackFloatViewMgr INSTANCE = new BackFloatViewMgr();

    /** The page the back float goes back to. */
    public static final class MainPageInfo {
        public final String appId;
        public final String url;

        MainPageInfo(String appId, String url) {
            this.appId = appId;
            this.url = url;
        }
    }

    /**
     * Non-null exactly while a float is meant to be shown; hasPage, shouldDismiss and jumpBack all
     * read it.
     */
    private MainPageInfo mainPageInfo;
    /**
     * Held weakly so a destroyed page's view can be collected even if dismissAndDestroy is never
     * called.
     */
    private WeakReference<View> floatView;

    public static BackFloatViewMgr getInstance() {
        return INSTANCE;
    }

    public MainPageInfo getMainPageInfo() {
        return mainPageInfo;
    }

    public boolean hasPage() {
        return mainPageInfo != null;
    }

    /**
     * Returns 0 while a main page is held and 1 otherwise.
     */
    public int shouldDismiss(H5Page page) {
        return hasPage() ? 0 : 1;
    }

    /** A resumed tiny app whose start params name a main page shows the float on its page. */
    public void checkAndShowForTinyAppResume(H5Page page) {
        Activity activity = page == null ? null : page.getPageContext().getActivity();
        String appId = page == null ? null : page.getParams().getString("backAppId");
        // A page without an activity or without backAppId leaves any float already shown
        // untouched.
        if (activity == null || TextUtils.isEmpty(appId)) {
            return;
        }
        // The previous float and its info are cleared first, so a second resume replaces the float
        // instead of stacking another.
        dismissAndDestroy();
        mainPageInfo = new MainPageInfo(appId, page.getParams().getString("backUrl"));
        TextView view = new TextView(activity);
        view.setText(R.string.ad_back_float);
        view.setOnClickListener(v -> jumpBack());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Sized to its text and placed at the start edge, centred vertically, over the page
        // content.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        floatView = new WeakReference<View>(view);
        AdLog.d("BackFloatViewMgr show for " + appId);
    }

    public void jumpBack() {
        // Read once into a local, because dismissAndDestroy below sets the field to null.
        MainPageInfo info = mainPageInfo;
        if (info == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("url", info.url);
        // The stored url travels as the "url" param; a null backUrl is passed on as null.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, info.appId, params);
        dismissAndDestroy();
    }

    public void dismissAndDestroy() {
        View view = floatView == null ? null : floatView.get();
        // The float is removed only if it is still alive and attached; the fields are cleared
        // either way, so hasPage turns false.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        floatView = null;
        mainPageInfo = null;
    }
}
