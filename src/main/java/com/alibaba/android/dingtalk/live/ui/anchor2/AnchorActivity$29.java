package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import unnamed.SpmTracker;

final class AnchorActivity$29 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;
    final /* synthetic */ String spmCode;

    AnchorActivity$29(AnchorActivity param, String lastSpmCode) {
        this.activity = param;
        this.spmCode = lastSpmCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);
        // Uses the no-argument endLinkMic, not the per-uid form. The stored spm code is tracked
        // first.
        this.activity.anchorModel.endLinkMic();
    }
}
