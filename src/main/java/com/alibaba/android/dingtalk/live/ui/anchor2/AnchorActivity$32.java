package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.view.View;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;

final class AnchorActivity$32 implements IBarrageDegradeListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$32(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onBarrageDegrade(boolean degrade) {
        // With a null barrage view, the visibility change is skipped, but the degrade flag is
        // still stored in AnchorManager.
        if (this.activity.barrageView != null) {
            int vis = View.VISIBLE;
            if (degrade) {
                // GONE rather than INVISIBLE, so the view also gives up its layout space.
                vis = View.GONE;
            }
            this.activity.barrageView.setVisibility(vis);
        }

        AnchorManager anchorManager = AnchorManager.getInstance();
        anchorManager.setBarrageDegraded(degrade);
    }
}
