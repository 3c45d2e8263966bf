/*
 * Copies a temporary code, area code, phone and token, captured when the rewriter is built, into
 * the Intent of a navigation. It also adds two boolean extras, so the target screen opens with
 * these values already in place.
 */
package com.alibaba.android.user.login;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignUpWithPwdActivity$30 implements IntentRewriter {
    final String tempCode;
    final String areaCode;
    final String phone;
    final SignUpWithPwdActivity activity;
    final String token;

    /**
     * Arguments are stored in the order tempCode, areaCode, phone, token; swapping two strings at
     * the call site would silently put the wrong values under the wrong keys.
     */
    SignUpWithPwdActivity$30(SignUpWithPwdActivity signUpWithPwdActivity, String str, String str2, String str3, String str4) {
        this.activity = signUpWithPwdActivity;
        this.tempCode = str;
        this.areaCode = str2;
        this.phone = str3;
        this.token = str4;
    }

    @Override
    public final Intent onIntentRewrite(Intent intent) {
        intent.putExtra("tempCode", this.tempCode);
        intent.putExtra("areaCode", this.areaCode);
        intent.putExtra("phone", this.phone);
        intent.putExtra("token", this.token);
        // Both boolean extras are fixed at true, whatever the captured strings hold.
        intent.putExtra("deviceSecurity", true);
        intent.putExtra("intent_key_verify_code_sent_already", true);
        return intent;
    }
}
