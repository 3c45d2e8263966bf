package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;

import unnamed.Logger3;

final class AnchorActivity$8 implements IAnchorStrategy.OnLiveMemberRenderViewChangedListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$8(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onLiveMemberRenderAdd(LiveMemberRenderView view) {//add-view
        // A null container means nothing is added or removed. Both callbacks check it, so adds and
        // removes stay paired.
        if (this.activity.renderContainer != null) {
            android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so each render view is centered in the
            // container.
            lp.addRule(13);
            this.activity.renderContainer.addView(view,lp);
            Logger3.log("[mcs] addRemoteRenderView");
        }
    }

    @Override
    public final void onLiveMemberRenderViewRemoved(LiveMemberRenderView view) {
        if (this.activity.renderContainer != null) {
            this.activity.renderContainer.removeView(view);
            Logger3.log("[mcs] removeRenderView");
        }
    }
}
