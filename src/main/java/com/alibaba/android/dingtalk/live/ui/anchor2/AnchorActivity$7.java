package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.ILiveView;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import unnamed.DisplayUtils;
import unnamed.LayoutConstants;
import unnamed.R;

final class AnchorActivity$7 implements ILiveView.SmallViewLayoutParamsProvider {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$7(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final FrameLayout.LayoutParams getLayoutParams() {
        // Assumes live info is present here: isLandscape is called without a null check.
        LiveInfoObject liveInfo = this.activity.anchorModel.getLiveInfo();
        boolean isLandscape = liveInfo.isLandscape();

        // Width and height dimens swap in landscape. A portrait size of w by h becomes h by w.
        int heightId = isLandscape ? R.dimen.live_small_preview_width_new : R.dimen.live_small_preview_height_new;
        int height = this.activity.getResources().getDimensionPixelSize(heightId);

        int widthId = isLandscape ? R.dimen.live_small_preview_height_new : R.dimen.live_small_preview_width_new;
        int width = this.activity.getResources().getDimensionPixelSize(widthId);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        int topMargin;
        // In landscape the top margin is 59dp. In portrait it is 77dp plus the status bar height.
        // For example, at 3x density with a 72 px status bar, that is 231 + 72 = 303 px.
        if (isLandscape) {
            topMargin = DisplayUtils.dp2px(this.activity, 59.0F);
        } else {
            topMargin = DisplayUtils.dp2px(this.activity, 77.0F) + this.activity.getStatusBarHeight();
        }

        params.topMargin = topMargin;
        params.rightMargin = LayoutConstants.SMALL_VIEW_MARGIN_RIGHT;
        return params;
    }
}
