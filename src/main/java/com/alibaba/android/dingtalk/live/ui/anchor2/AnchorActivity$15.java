package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import unnamed.SpmTracker;

final class AnchorActivity$15 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$15(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LiveInfoObject info = this.activity.anchorModel.getLiveInfo();
        // Without live info, or when its status is already 3, nothing is stopped. The StopConfirm
        // click is still tracked below either way.
        if ((info != null) && (info.status != 3)) {
            AnchorActivity.prepareStopLive(this.activity);
            // Message 1 is cleared before stopLive so it cannot fire during or after the stop.
            this.activity.handler.removeMessages(1);

            this.activity.anchorModel.stopLive(info.nick);

            AnchorManager.getInstance();
            AnchorManager.onLiveStopped(info.liveUuid);
        }
        SpmTracker.getInstance().uploadClickPropsWithSpmD("StopConfirm");
    }
}
