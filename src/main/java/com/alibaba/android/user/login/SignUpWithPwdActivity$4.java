/*
 * Focus listener that uploads a tracking event tagged "inputpwd" each time the view it is set on
 * gains focus; losing focus uploads nothing.
 */
package com.alibaba.android.user.login;

import android.view.View;

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

final class SignUpWithPwdActivity$4 implements View.OnFocusChangeListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$4(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            DoraemonUT.uploadClickPropsWithSpmD(view, "inputpwd", null, "inputpwd");
        }
    }
}
