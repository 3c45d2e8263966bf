/*
 * Click listener that forwards each click to the activity's static onRegisterClick, ignoring the
 * clicked view it is given.
 */
package com.alibaba.android.user.login;

import android.view.View;

final class SignUpWithPwdActivity$9 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$9(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        SignUpWithPwdActivity.onRegisterClick(this.activity);
    }
}
