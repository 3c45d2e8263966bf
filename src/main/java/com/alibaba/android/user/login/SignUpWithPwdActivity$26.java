/*
 * Dialog click handler that disables the activity's login button through its static helper; the
 * dialog and button index are ignored, so any button it is attached to has the same effect.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

final class SignUpWithPwdActivity$26 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$26(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int arg1) {
        SignUpWithPwdActivity.setLoginButtonEnabled(this.activity, false);
    }
}
