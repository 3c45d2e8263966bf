/*
 * Cancel listener for a dialog built from a DialogParamsObject. When the dialog is cancelled and
 * actionCancel is not empty, it sends a local broadcast with that action, carrying every extra of
 * the stored intent. A null or empty action sends nothing.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.models.DialogParamsObject;

final class MsgForwardActivity$25 implements DialogInterface.OnCancelListener {
    final MsgForwardActivity activity;
    final DialogParamsObject dialogParams;
    final Intent extras;

    MsgForwardActivity$25(MsgForwardActivity activity, DialogParamsObject dialogParamsObject, Intent intent) {
        this.activity = activity;
        this.dialogParams = dialogParamsObject;
        this.extras = intent;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (!TextUtils.isEmpty(this.dialogParams.actionCancel)) {
            Intent cancelAction = new Intent(this.dialogParams.actionCancel);
            cancelAction.putExtras(this.extras);
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(cancelAction);
        }
    }
}
