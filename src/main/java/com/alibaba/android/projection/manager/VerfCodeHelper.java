/*
 * Runs the verification-code step for a share code. show sends a code, opens a dialog with a
 * countdown, and wires up the resend and confirm buttons. Confirm passes the entered code and the
 * share code to queryShareInfo, whose result goes straight to the caller's listener. When the user
 * closes the dialog, the listener gets onException(null, null). dismiss() closes it without that
 * report because it sets the dismissing flag first.
 */
package com.alibaba.android.projection.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.model.QueryShareInfoParam;
import com.alibaba.android.projection.widget.ProjectionVerfCodeDialog;

import java.util.ArrayList;

import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.StringUtils2;
import unnamed.R;
import unnamed.ProjectionApi;

public class VerfCodeHelper {
    private ProjectionVerfCodeDialog dialog;
    private Context context;
    // set when the dialog is closed from code, so the dismiss listener does not report a cancel
    private boolean dismissing = false;

    public VerfCodeHelper(Context context) {
        this.context = context;
    }

    public final void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dismissing = true;
            this.dialog.stopCountDown();
            this.dialog.dismiss();
        }
    }

    /**
     * The code is requested before the dialog exists. Each call builds a new dialog and replaces
     * the stored reference.
     */
    public final void show(final String shareCode, final ApiEventListener<DevShareInfo> listener) {
        sendVerificationCode(shareCode);
        this.dialog = new ProjectionVerfCodeDialog(this.context);
        this.dialog.resendListener = new View.OnClickListener() {
            public final void onClick(View view) {
                VerfCodeHelper.this.sendVerificationCode(shareCode);
                VerfCodeHelper.this.dialog.startCountDown();
            }
        };
        this.dialog.confirmListener = new View.OnClickListener() {
            public final void onClick(View view) {
                // An empty input shows a tip toast and sends no query.
                if (StringUtils2.isEmpty(VerfCodeHelper.this.dialog.getInputCode())) {
                    DisplayUtils.showToast(R.string.dt_focus_verfcode_tips);
                } else {
                    VerfCodeHelper.queryShareInfo(shareCode, VerfCodeHelper.this.dialog.getInputCode(), listener);
                }
            }
        };
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialog) {
                // The countdown is stopped on every dismissal, whether the dialog was closed by
                // touching outside or through dismiss().
                VerfCodeHelper.this.dialog.stopCountDown();
                dialog.dismiss();
                if (listener != null && !VerfCodeHelper.this.dismissing) {
                    listener.onException(null, null);
                }
            }
        });
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        // The countdown starts once the dialog is shown; resend restarts it after it requests a
        // new code.
        this.dialog.startCountDown();
    }

    /**
     * Builds the query with supportEngines holding only the value 2. The listener receives
     * ProjectionApi's callbacks directly, and nothing here closes the dialog on a result.
     */
    public static void queryShareInfo(String shareCode, String code, ApiEventListener<DevShareInfo> listener) {
        QueryShareInfoParam querySharePram = new QueryShareInfoParam();
        querySharePram.shareCode = shareCode;
        querySharePram.verificationCode = code;
        querySharePram.supportEngines = new ArrayList<>();
        querySharePram.supportEngines.add(Integer.valueOf(2));
        ProjectionApi.queryShareInfo(querySharePram, listener);
    }

    /**
     * The outcome is only logged; a failed send is not passed to the user or to any caller.
     */
    public final void sendVerificationCode(String shareCode) {
        ProjectionApi.sendVerificationCode(shareCode, new ApiEventListener() {
            public final void onDataReceived(Object data) {
                AvLog.log("focus", "VerfCodeHelper", "sendVerificationCode succ");
            }

            public final void onProgress(Object obj, int progress) {
            }

            public final void onException(String errinfo, String reason) {
                AvLog.log("focus", "VerfCodeHelper", "sendVerificationCode onException :" + errinfo + " reason：" + reason);
            }
        });
    }
}
