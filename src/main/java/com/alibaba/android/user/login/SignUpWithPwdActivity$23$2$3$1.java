/*
 * Rewrites the intent for the contact verification page. It adds the parent handler's tempCode and
 * the activity's areaCode and phoneNumber as extras, then returns the same intent.
 */
package com.alibaba.android.user.login;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignUpWithPwdActivity$23$2$3$1 implements IntentRewriter {
    final SignUpWithPwdActivity$23$2$3 parent;

    SignUpWithPwdActivity$23$2$3$1(SignUpWithPwdActivity$23$2$3 parent) {
        this.parent = parent;
    }

    @Override
    public final Intent onIntentRewrite(Intent intent) {
        intent.putExtra("tempCode", this.parent.tempCode);
        intent.putExtra("areaCode", this.parent.parent.loginTask.activity.areaCode);
        intent.putExtra("phone_number", this.parent.parent.loginTask.activity.phoneNumber);
        return intent;
    }
}
