/*
 * Records a user failure with code "601" for the activity's monitor session when this dialog
 * button is tapped, and takes no other action.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import unnamed.LoginMonitor;

final class SignUpWithPwdActivity$23$2$2 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 parent;

    SignUpWithPwdActivity$23$2$2(SignUpWithPwdActivity$23$2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginMonitor.getInstance().commitUserFailed(this.parent.loginTask.activity.monitorSessionId, "601");
    }
}
