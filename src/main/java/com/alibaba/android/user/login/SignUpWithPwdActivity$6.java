/*
 * Click listener that uploads a sign-up tracking event carrying the area code and a masked phone,
 * then starts sign-up with the source tag pwd_bottom.
 */
package com.alibaba.android.user.login;

import android.view.View;

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import java.util.HashMap;
import java.util.Map;

import unnamed.DataMasker;

final class SignUpWithPwdActivity$6 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$6(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("country_id", this.activity.areaCode);
        // When the phone is hidden, null is put under the phone key; otherwise the number goes
        // through DataMasker.mask, so the raw text is not placed in the event.
        hashMap.put("phone", this.activity.isPhoneHidden ? null : DataMasker.mask(this.activity.phoneEditText.getTrimText().toString()));
        DoraemonUT.uploadClickPropsWithSpmD(view, "signup", hashMap, "signup");
        SignUpWithPwdActivity.startSignUp(this.activity, "pwd_bottom");
    }
}
