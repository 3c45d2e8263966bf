/*
 * Register-now handler for the 11011 dialog. It dismisses the dialog through the builder passed in
 * at construction, reports the 11011 login error for the activity, then records a login tracking
 * action and an unregister-confirm click event.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.EventLogger;
import unnamed.PageTracker;

final class SignUpWithPwdActivity$23$2$7 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 listener;
    final DDAppCompatAlertDialog.Builder builder;

    SignUpWithPwdActivity$23$2$7(SignUpWithPwdActivity$23$2 listener, DDAppCompatAlertDialog.Builder builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int arg1) {
        this.builder.dismiss();
        SignUpWithPwdActivity.logLoginError(this.listener.loginTask.activity, "pwd_login_error_11011");
        PageTracker.trackAction("login");
        EventLogger.log(this.listener.loginTask.activity, "login_unregister_confirm_click");
    }
}
