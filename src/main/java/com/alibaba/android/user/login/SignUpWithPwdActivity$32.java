/*
 * Navigation rewriter that returns the Intent it is given unchanged, so a navigation using it
 * carries no added extras.
 */
package com.alibaba.android.user.login;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignUpWithPwdActivity$32 implements IntentRewriter {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$32(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final Intent onIntentRewrite(Intent intent) {
        return intent;
    }
}
