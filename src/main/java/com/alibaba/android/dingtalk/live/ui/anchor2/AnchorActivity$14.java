package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import unnamed.SpmTracker;

final class AnchorActivity$14 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$14(AnchorActivity param) {
        this.activity = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LiveInfoObject info = this.activity.anchorModel.getLiveInfo();
        // The stop sequence is skipped when there is no live info or its status is already 3.
        // StopConfirm is still tracked in both cases.
        if ((info != null) && (info.status != 3)) {
            AnchorActivity.prepareStopLive(this.activity);
            // Pending message 1 is removed before stopLive, so it cannot run after stopping has
            // begun.
            this.activity.handler.removeMessages(1);

            this.activity.anchorModel.stopLive(info.nick);

            AnchorManager.getInstance();
            AnchorManager.onLiveStopped(info.liveUuid);
        }

        SpmTracker.getInstance().uploadClickPropsWithSpmD("StopConfirm");
    }
}
