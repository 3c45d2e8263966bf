/*
 * Removes every APAdvertisementView from an activity's content when an h5PageClosed event arrives
 * for a page of that activity.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.floatview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * The ad views floating over H5 pages: they go with their page when it closes.
 */
public final class FloatViewMgr {

    private static final FloatViewMgr INSTANCE = new FloatViewMgr();

    public static FloatViewMgr getInstance() {
        return INSTANCE;
    }

    public void handleH5Event(H5Event event) {
        // Other actions, and events without a target page, leave the views in place.
        if (event == null || !"h5PageClosed".equals(event.getAction()) || event.getTarget() == null) {
            return;
        }
        Activity activity = event.getTarget().getPageContext().getActivity();
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The loop walks backwards so removing a child never shifts the ones not yet visited.
        // Example: for children [ad, text, ad], i=2 removes the last ad and i=0 removes the first.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof APAdvertisementView) {
                content.removeViewAt(i);
                AdLog.d("FloatViewMgr remove " + child.getTag() + " with its page");
            }
        }
    }
}
