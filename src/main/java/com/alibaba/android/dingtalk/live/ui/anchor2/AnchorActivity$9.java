package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.content.Context;
import android.view.OrientationEventListener;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.R;

final class AnchorActivity$9 extends OrientationEventListener {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$9(AnchorActivity param, Context ctx) {
        super(ctx);
        this.activity = param;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Warnings are checked only while checking is enabled, live info exists and warnings are
        // not suppressed.
        if ((this.activity.orientationCheckEnabled) && (this.activity.anchorModel.getLiveInfo() != null) && (!this.activity.orientationWarningSuppressed)) {
            // id stays 0 when no warning applies. Resource ids are positive, which is what the id
            // > 0 test relies on.
            int id = 0;
            LiveInfoObject liveInfo = this.activity.anchorModel.getLiveInfo();
            if (liveInfo.isLandscape()) { // landscape
                // For a landscape stream, warn when the device is within 15 degrees of 0 or 180.
                // For example, 10 and 190 warn. The bounds are exclusive, so exactly 15, 165, 195
                // or 345 do not warn.
                if (orientation != ORIENTATION_UNKNOWN && (orientation < 15 || orientation > 345 || ((orientation > 165) && (orientation < 195)))) {
                    id = R.string.dt_lv_live_landscape_warning_tips;
                }
            } else {
                // For a portrait stream, warn within 15 degrees of 90 or 270. For example, 80
                // warns and 75 does not.
                if (((orientation > 75) && (orientation < 105)) || ((orientation > 255) && (orientation < 285))) {//portrait
                    id = R.string.dt_lv_live_portrait_warning_tips;
                }
            }

            if (id > 0) {
                AnchorActivity.resetOrientationWarning(this.activity);
                this.activity.hideOverlays();

                ConfirmDialog confirmDialog;
                // Each path dismisses its own previous dialog before showing a new one, so
                // warnings do not stack.
                if (this.activity.useConfirmDialog) {
                    this.activity.dismissConfirmDialog();
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.activity);
                    builder.canCancel = true;
                    confirmDialog = builder
                        .setMessage(id)
                        .setPositiveButton(R.string.dt_common_i_know, null).excute();
                    this.activity.confirmDialog = confirmDialog;
                    confirmDialog.show();
                } else {
                    this.activity.dismissAlertDialog();
                    this.activity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this.activity);
                    this.activity.alertDialogBuilder.setMessage(id)
                        .setPositiveButton(R.string.dt_common_i_know, null).show();
                }
            }
        }
    }
}
