package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import com.alibaba.android.mcslive.LiveMember;

import unnamed.SpmTracker;

final class AnchorActivity$28 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity activity;
    final /* synthetic */ String spmCode;
    final /* synthetic */ LiveMember liveMember;

    AnchorActivity$28(AnchorActivity param, String lastSpmCode, LiveMember liveMember) {
        this.activity = param;
        this.spmCode = lastSpmCode;
        this.liveMember = liveMember;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);

        // Ends link-mic for this one member, found by uid. The click is tracked first with the spm
        // code given at construction.
        this.activity.anchorModel.endLinkMic(this.liveMember.getUid());
    }
}
