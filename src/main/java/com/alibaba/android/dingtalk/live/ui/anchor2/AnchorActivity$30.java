package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import unnamed.SpmTracker;

final class AnchorActivity$30 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;
    final /* synthetic */ String spmCode;

    AnchorActivity$30(AnchorActivity param, String lastSpmCode) {
        this.activity = param;
        this.spmCode = lastSpmCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);

        // Same no-argument endLinkMic as AnchorActivity$29, after tracking the stored spm code.
        this.activity.anchorModel.endLinkMic();
    }
}
