package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.DialogInterface;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import unnamed.ActivityUtils;

final class AnchorActivity$5$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ AnchorActivity$5 outer;
    final /* synthetic */ String[] levels;

    AnchorActivity$5$1(AnchorActivity$5 param, String[] value) {
        this.outer = param;
        this.levels = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LiveInfoObject info = this.outer.anchorActivity.anchorModel.getLiveInfo();
        // Without live info the choice is dropped: no level change and no toast.
        if (info == null) {
            return;
        }

        // Index 0 sets codeLevel 1, and any other index sets 3. This matches the two-entry levels
        // array built in AnchorActivity$5.
        if (which == 0) { // Sd
            info.codeLevel = 1;

            ActivityUtils.showToast(this.levels[0]);
        } else { // Hd
            info.codeLevel = 3;
            ActivityUtils.showToast(this.levels[1]);
        }

        this.outer.anchorActivity.refreshCodeLevel();
        // codeLevel is assigned before this call and before refreshCodeLevel.
        this.outer.anchorActivity.anchorModel.updateVideoEncoderBitrate();
        this.outer.anchorActivity.hideMoreMenu();
    }
}
