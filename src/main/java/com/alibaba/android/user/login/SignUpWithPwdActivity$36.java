/*
 * More-list item listener that routes a click to the activity's static onForgotPasswordClick, the
 * same entry point the view click listener in SignUpWithPwdActivity$7 calls.
 */
package com.alibaba.android.user.login;

final class SignUpWithPwdActivity$36 implements LoginMoreList.LoginMoreItem.LoginMoreItemClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$36(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick() {
        SignUpWithPwdActivity.onForgotPasswordClick(this.activity);
    }
}
