/*
 * Opens the privacy policy page through LinkOpener when tapped, using the owning activity as the
 * context.
 */
package com.alibaba.android.user.login;

import android.view.View;

import unnamed.LinkOpener;

final class SignUpWithPwdActivity$13 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$13(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinkOpener.openPrivacyPolicy(this.activity);
    }
}
