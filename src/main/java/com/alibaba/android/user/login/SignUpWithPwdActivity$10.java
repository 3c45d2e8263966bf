/*
 * Handles a tap on the scan-login control. It records a "ScanLogin" click, then opens the
 * configured scan-login entry from the owning activity. It passes no extra string argument.
 */
package com.alibaba.android.user.login;

import android.app.Activity;
import android.view.View;

import unnamed.LinkOpener;
import unnamed.LoginTracker;
import unnamed.ScanLoginConfig;

/**
 * 扫码登录
 */
final class SignUpWithPwdActivity$10 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$10(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginTracker.trackClick("ScanLogin");
        // No check is made here before opening; the activity itself is the context for the link.
        LinkOpener.open((Activity) this.activity, ScanLoginConfig.getEntry(), (String) null);
    }
}
