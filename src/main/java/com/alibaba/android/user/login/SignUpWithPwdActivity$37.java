/*
 * More-list item listener that passes a click to the activity's static onOtherLoginClick, handing
 * it the activity captured at construction and nothing else.
 */
package com.alibaba.android.user.login;

final class SignUpWithPwdActivity$37 implements LoginMoreList.LoginMoreItem.LoginMoreItemClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$37(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick() {
        SignUpWithPwdActivity.onOtherLoginClick(this.activity);
    }
}
