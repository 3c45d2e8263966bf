/*
 * Handles the result of identifying the provider before login. A usable result needs a mobile and
 * a realm access code; otherwise it logs, hides progress and toasts. With both present, it picks
 * the realm flow or the code-login flow depending on whether any realm models came back, and saves
 * the account as state code, dash, phone. It then posts navigation to the verify screen onto the
 * main handler. Errors hide progress and toast.
 */
package com.alibaba.android.user.login;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.realm.model.EntIDPResult;

import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.MainHandler;
import unnamed.StringUtils2;

final class SignUpWithPwdActivity$24 implements ApiEventListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$24(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onProgress(Object arg0, int arg1) {
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onDataReceived(Object object) {
        String target;
        String source;
        EntIDPResult result = (EntIDPResult) object;
        // The null result is tested first, so the field reads after it cannot throw.
        if (result == null || TextUtils.isEmpty(result.mobile) || TextUtils.isEmpty(result.realmAccessCode)) {
            EventLogger.log("realm", " identifyProviderBeforeLogin failed, mobile or accessCode empty.", new Object[0]);
            if (!this.activity.isFinishing()) {
                this.activity.hideProgress();
            }
            DisplayUtils.showToast("408", null);
            return;
        }
        // A null or empty realm list falls back to target login with source source_login_by_code.
        if (result.entRealmModelsResult == null || result.entRealmModelsResult.entRealmModels == null || result.entRealmModelsResult.entRealmModels.size() == 0) {
            EventLogger.log("realm", " identifyBeforeLogin realm list empty, downgrade", new Object[0]);
            target = "login";
            source = "source_login_by_code";
        } else {
            target = "login_realm";
            source = "source_login_realm";
        }
        String phone = result.mobile;
        // A missing state code defaults to +86, so phone 5550100 with no code saves the account
        // +86-5550100.
        String stateCode = TextUtils.isEmpty(result.state_code) ? "+86" : result.state_code;
        String account = StringUtils2.concat(new String[]{stateCode, "-", phone});
        LoginUtils.saveAccount(this.activity, account);
        EventLogger.log("realm", " realm identify success, goto verify. ", new Object[0]);
        MainHandler.getInstance().post(new SignUpWithPwdActivity$24$1(this, source, target, phone, stateCode));
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onException(String errorCode, String reason) {
        if (!this.activity.isFinishing()) {
            this.activity.hideProgress();
        }
        // With an empty reason the toast gets the code and reason pair; otherwise only the reason
        // is shown.
        if (TextUtils.isEmpty(reason)) {
            DisplayUtils.showToast(errorCode, reason);
        } else {
            DisplayUtils.showToast(reason);
        }
    }
}
