/*
 * Runs on the main handler after realm identification succeeds: it hides progress, then navigates
 * from the activity to the verify route, and the rewriter attaches source, target, mobile and
 * state code.
 */
package com.alibaba.android.user.login;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

import unnamed.Routes;

final class SignUpWithPwdActivity$24$1 implements Runnable {
    final String mobile;
    final String source;
    final String stateCode;
    final String target;
    final SignUpWithPwdActivity$24 listener;

    /**
     * Arguments come in source, target, mobile, state-code order, matching the post in the
     * identify listener.
     */
    SignUpWithPwdActivity$24$1(SignUpWithPwdActivity$24 listener, String str, String str2, String str3, String str4) {
        this.listener = listener;
        this.source = str;
        this.target = str2;
        this.mobile = str3;
        this.stateCode = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.activity.hideProgress();
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.listener.activity).to(Routes.ROUTE_VERIFY, new SignUpWithPwdActivity$24$1$1(this));
    }
}
