/*
 * Click listener that starts sign-up with the source tag new_user_pwd_bottom, unlike the
 * pwd_bottom tag used by SignUpWithPwdActivity$6, and uploads no tracking event.
 */
package com.alibaba.android.user.login;

import android.view.View;

final class SignUpWithPwdActivity$8 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$8(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        SignUpWithPwdActivity.startSignUp(this.activity, "new_user_pwd_bottom");
    }
}
