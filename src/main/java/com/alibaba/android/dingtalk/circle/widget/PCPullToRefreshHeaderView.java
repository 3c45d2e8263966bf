/*
 * Serves as a pull-to-refresh header that shows one line of status text driven by the frame's UI
 * callbacks. Each state shows its custom tip from setTips when that tip is non-empty, and falls
 * back to the library's string resource otherwise. The completion text always comes from the
 * library, and a reset clears the text.
 */
package com.alibaba.android.dingtalk.circle.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The feed's pull-to-refresh header: one line telling to pull, to let go, or that it is loading;
 * the category may give its own words for each.
 */
public class PCPullToRefreshHeaderView extends TextView implements PtrUIHandler {

    private String loadingTip;
    private String scrollDownTip;
    private String loosenTip;

    public PCPullToRefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setDarkMode(false);
    }

    public void setDarkMode(boolean dark) {
        setTextColor(dark ? Color.WHITE : Color.DKGRAY);
    }

    public void setTips(String loadingTip, String scrollDownTip, String loosenTip) {
        this.loadingTip = loadingTip;
        this.scrollDownTip = scrollDownTip;
        this.loosenTip = loosenTip;
    }

    /**
     * Null and empty tips both fall back, so passing null to setTips restores the default wording.
     */
    private void show(String tip, int defaultTip) {
        setText(TextUtils.isEmpty(tip) ? getResources().getString(defaultTip) : tip);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText(null);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        show(scrollDownTip, R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        show(loadingTip, R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        show(null, R.string.cube_ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The text switches only while the finger is down in the prepare state. It shows the
        // release tip once the pull passes the refresh offset and the pull tip below it, so it
        // flips back if the user pulls back.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            if (indicator.isOverOffsetToRefresh()) {
                show(loosenTip, R.string.cube_ptr_release_to_refresh);
            } else {
                show(scrollDownTip, R.string.cube_ptr_pull_down);
            }
        }
    }
}
