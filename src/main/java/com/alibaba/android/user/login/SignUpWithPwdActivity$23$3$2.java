/*
 * Runnable that MainHandler runs when the exclusive Prepare node fails; it forwards the node's
 * namespace and reason to the result listener's onException, so they pass through the same
 * per-code error dispatch.
 */
package com.alibaba.android.user.login;

final class SignUpWithPwdActivity$23$3$2 implements Runnable {
    final String errorCode;
    final SignUpWithPwdActivity$23$3 callback;
    final String reason;

    SignUpWithPwdActivity$23$3$2(SignUpWithPwdActivity$23$3 callback, String errorCode, String reason) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.resultListener.onException(this.errorCode, this.reason);
    }
}
