/*
 * Forwards a tap on the retry control to the activity's static onLoginRetryClick, passing the
 * owning activity.
 */
package com.alibaba.android.user.login;

import android.view.View;

final class SignUpWithPwdActivity$14 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$14(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignUpWithPwdActivity.onLoginRetryClick(this.activity);
    }
}
