/*
 * Click handler for a dialog built from a DialogParamsObject. It dismisses the dialog and, when
 * actionConfirm is not empty, sends a local broadcast with that action and the stored intent's
 * extras.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.models.DialogParamsObject;

import unnamed.DisplayUtils;

final class MsgForwardActivity$26 implements DialogInterface.OnClickListener {
    final MsgForwardActivity activity;
    final DialogParamsObject dialogParams;
    final Intent extras;

    MsgForwardActivity$26(MsgForwardActivity activity, DialogParamsObject paramsObject, Intent intent) {
        this.activity = activity;
        this.dialogParams = paramsObject;
        this.extras = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If the activity is no longer alive the click returns at once, so the dialog is not
        // dismissed and no broadcast is sent.
        if (!DisplayUtils.isActivityAlive(this.activity)) {
            return;
        }
        dialog.dismiss();
        if (!TextUtils.isEmpty(this.dialogParams.actionConfirm)) {
            Intent confirmAction = new Intent(this.dialogParams.actionConfirm);
            confirmAction.putExtras(this.extras);
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(confirmAction);
        }
    }
}
