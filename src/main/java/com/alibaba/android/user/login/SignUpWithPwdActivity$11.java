/*
 * Forwards a tap on the other-login control to the activity's static onOtherLoginClick, passing
 * the owning activity.
 */
package com.alibaba.android.user.login;

import android.view.View;

final class SignUpWithPwdActivity$11 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$11(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignUpWithPwdActivity.onOtherLoginClick(this.activity);
    }
}
