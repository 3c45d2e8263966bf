/*
 * Intent rewriter for the verify route. Before navigation it adds the source, target, phone and
 * area code captured by the navigate task under the keys intent_key_source, TARGET, phone and
 * areaCode, and returns the same intent.
 */
package com.alibaba.android.user.login;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class SignUpWithPwdActivity$24$1$1 implements IntentRewriter {
    final SignUpWithPwdActivity$24$1 navigateTask;

    SignUpWithPwdActivity$24$1$1(SignUpWithPwdActivity$24$1 navigateTask) {
        this.navigateTask = navigateTask;
    }

    @Override // com.alibaba.doraemon.navigator.IntentRewriter
    public final Intent onIntentRewrite(Intent intent) {
        intent.putExtra("intent_key_source", this.navigateTask.source);
        intent.putExtra("TARGET", this.navigateTask.target);
        intent.putExtra("phone", this.navigateTask.mobile);
        intent.putExtra("areaCode", this.navigateTask.stateCode);
        return intent;
    }
}
