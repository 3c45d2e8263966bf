/*
 * Lets other screens and flows update this login page through broadcasts. It handles three
 * actions. An area selection sets the area code and name. A privacy-agreement result uses its
 * "from" extra to pick the next step. An entry action disables the login button. A null intent, or
 * any intent arriving after the activity is no longer alive, is ignored.
 */
package com.alibaba.android.user.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.LoginMonitor;
import unnamed.OrgIdFormatter;
import unnamed.StringUtils2;

final class SignUpWithPwdActivity$19 extends BroadcastReceiver {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$19(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (DisplayUtils.isActivityAlive(this.activity) && intent != null) {
            if ("com.workapp.select.area".equals(intent.getAction())) {
                // The selected code arrives without a plus, so "86" is stored and shown as "+86".
                // Unlike filling from device info, this path enables the login button.
                this.activity.areaCode = "+" + intent.getStringExtra("code");
                this.activity.areaName = intent.getStringExtra("name");
                this.activity.areaCodeView.setText(this.activity.areaCode);
                SignUpWithPwdActivity.setLoginButtonEnabled(this.activity, true);
                this.activity.areaSelectView.setContentDescription(StringUtils2.concat(new String[]{this.activity.getString(R.string.login_title_select_area), this.activity.areaCode}));
            } else if ("internal_action_privacy_agreement".equals(intent.getAction())) {
                EventLogger.trackEvent(this.activity, "privacy_broadcast_agreement");
                EventLogger.info(StringUtils2.concat(new String[]{"SignUpWithPwdActivity", " action_privacy_agreement"}));
                String stringExtra = intent.getStringExtra("from");
                // When this page asked for the agreement, the pending login resumes. The agreement
                // is checked again against the quick-login mobile or the typed mobile, and then
                // lastLoginTime is passed to isClickAllowed.
                if (TextUtils.equals("SignUpWithPwdActivity", stringExtra)) {
                    EventLogger.info(StringUtils2.concat(new String[]{"SignUpWithPwdActivity", " not from here"}));
                    if (!LoginUtils.checkAgreement(this.activity, this.activity.isQuickLogin ? this.activity.quickLoginMobile : this.activity.mobile)) {
                        // A failed agreement check records a user failure with code "202" for the
                        // monitor session, and no login starts.
                        LoginMonitor.getInstance().commitUserFailed(this.activity.monitorSessionId, "202");
                        return;
                    } else if (!LoginUtils.isClickAllowed(this.activity.lastLoginTime)) {
                        // When isClickAllowed returns false, the attempt is only logged and no
                        // login starts.
                        EventLogger.info(StringUtils2.concat(new String[]{"SignUpWithPwdActivity", " called in one second"}));
                    } else {
                        EventLogger.trackEvent(this.activity, "privacy_start_login");
                        EventLogger.info(StringUtils2.concat(new String[]{"SignUpWithPwdActivity", " start login"}));
                        LoginMonitor.getInstance().endSub(this.activity.monitorSessionId, "2");
                        // Quick login uses its own flow. Otherwise login runs with the mobile and
                        // password already stored on the activity.
                        if (this.activity.isQuickLogin) {
                            this.activity.startQuickLogin();
                        } else {
                            SignUpWithPwdActivity signUpActivity = this.activity;
                            signUpActivity.login(signUpActivity.mobile, this.activity.password);
                        }
                    }
                } else if (TextUtils.equals("sign_up_with_pwd_forget_pwd", stringExtra)) {
                    Bundle bundle = new Bundle();
                    // For the forgot-password source, the login-free web view opens a URL built
                    // from the mobile with the "flowNormalMobile" argument.
                    bundle.putString("url", OrgIdFormatter.buildUrl(this.activity.mobile, "flowNormalMobile"));
                    LightAppRuntimeReverseInterface.getInterfaceImpl().navToNoLoginCommonWebView(this.activity, bundle);
                } else if (TextUtils.equals("realm_read", stringExtra)) {
                    // The "realm_read" source only ticks the agreement checkbox and does not start
                    // a login.
                    this.activity.agreementCheckBox.setChecked(true);
                }
            } else if ("action_user_alipay_login_entry".equals(intent.getAction())) {
                // This action only disables the login button.
                SignUpWithPwdActivity.setLoginButtonEnabled(this.activity, false);
            }
        }
    }
}
