/*
 * Cancel-button handler for the not-registered dialog that the password-login result listener
 * shows on error 11011; a click only records a cancel tracking action.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import unnamed.PageTracker;

final class SignUpWithPwdActivity$23$2$6 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 listener;

    SignUpWithPwdActivity$23$2$6(SignUpWithPwdActivity$23$2 listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int arg1) {
        PageTracker.trackAction("cancel");
    }
}
