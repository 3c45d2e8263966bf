/*
 * Handles the confirm button of the face-verification dialog that the password-login result
 * listener shows for error 11066. It records the identify step as a success, dismisses the dialog
 * through the captured builder, uploads a facerec click, then resumes login.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import unnamed.EventLogger;
import unnamed.LoginTracker;

final class SignUpWithPwdActivity$23$2$5 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 listener;
    final String reason;
    final DDAppCompatAlertDialog.Builder builder;

    SignUpWithPwdActivity$23$2$5(SignUpWithPwdActivity$23$2 listener, DDAppCompatAlertDialog.Builder builder, String reason) {
        this.listener = listener;
        this.builder = builder;
        this.reason = reason;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int arg1) {
        LoginTracker.getInstance().commitSuccess("pwd_identify");
        this.builder.dismiss();
        DoraemonUT.uploadClickPropsWithSpmD(null, "facerec", null, "facerec");
        // Resumes on the login task's activity, passing the original account and the server's
        // reason text unchanged.
        this.listener.loginTask.activity.continueLogin(this.listener.loginTask.account, this.reason);
        EventLogger.log(this.listener.loginTask.activity, "login_faceid_confirm_ok_click");
    }
}
