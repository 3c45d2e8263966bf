/*
 * View click listener that calls the activity's static onForgotPasswordClick, the same entry point
 * the more-list item in SignUpWithPwdActivity$36 uses.
 */
package com.alibaba.android.user.login;

import android.view.View;

final class SignUpWithPwdActivity$7 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$7(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        SignUpWithPwdActivity.onForgotPasswordClick(this.activity);
    }
}
