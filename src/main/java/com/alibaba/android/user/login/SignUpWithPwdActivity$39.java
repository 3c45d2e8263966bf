/*
 * Dialog list click handler that uses the chosen row index to look up an item in the captured
 * LoginMoreList and runs that item's own listener.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

final class SignUpWithPwdActivity$39 implements DialogInterface.OnClickListener {
    final DDAppCompatAlertDialog.Builder builder;
    final LoginMoreList moreList;
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$39(SignUpWithPwdActivity signUpWithPwdActivity, LoginMoreList loginMoreList, DDAppCompatAlertDialog.Builder builder) {
        this.activity = signUpWithPwdActivity;
        this.moreList = loginMoreList;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginMoreList.LoginMoreItem item = this.moreList.get(i);
        // A missing item, or an item with no listener, is skipped without error.
        if (!(item == null || item.listener == null)) {
            item.listener.onClick();
        }
        // The dialog is dismissed in every case, and only after the item's listener has returned,
        // so that listener runs while the dialog is still showing.
        this.builder.dismiss();
    }
}
