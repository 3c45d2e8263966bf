/*
 * Click listener that uploads a "more" tracking event for the clicked view and then opens the
 * activity's more menu through the static showMoreMenu.
 */
package com.alibaba.android.user.login;

import android.view.View;

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

final class SignUpWithPwdActivity$5 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$5(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        DoraemonUT.uploadClickPropsWithSpmD(view, "more", null, "more");
        SignUpWithPwdActivity.showMoreMenu(this.activity);
    }
}
