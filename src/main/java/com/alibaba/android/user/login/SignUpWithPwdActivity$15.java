/*
 * Handles a tap on the scan-login control, but can hold the user back until the agreement is
 * accepted.
 */
package com.alibaba.android.user.login;

import android.app.Activity;
import android.view.View;

import unnamed.UserFeatureSwitch;
import unnamed.LinkOpener;
import unnamed.LoginTracker;
import unnamed.ScanLoginConfig;

/**
 * 扫码登录
 */
final class SignUpWithPwdActivity$15 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$15(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tap is ignored only when all three hold: the guard switch is on, the page needs an
        // agreement, and its box is unchecked. Otherwise the click is tracked and the entry opens.
        if (UserFeatureSwitch.isScanLoginGuardEnabled() && this.activity.needsAgreement() && !this.activity.isAgreementChecked()) {
            return;
        }
        LoginTracker.trackClick("ScanLogin");
        LinkOpener.open((Activity) this.activity, ScanLoginConfig.getEntry(), (String) null);
    }
}
