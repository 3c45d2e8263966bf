/*
 * Dialog button handler that dismisses the dialog through the builder captured at construction.
 * The DialogInterface and button index passed to onClick are ignored, so every button wired to
 * this handler just closes the dialog.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

final class SignUpWithPwdActivity$35 implements DialogInterface.OnClickListener {
    final DDAppCompatAlertDialog.Builder builder;
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$35(SignUpWithPwdActivity signUpWithPwdActivity, DDAppCompatAlertDialog.Builder builder) {
        this.activity = signUpWithPwdActivity;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.builder.dismiss();
    }
}
