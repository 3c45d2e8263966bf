package com.alibaba.android.user.login;

/**
 * Delivers a Prepare node failure to the login result listener, so it goes through the same
 * error-code mapping as a failed login.
 */
final class SignUpWithPwdActivity$23$3$2 implements Runnable {
    final String val$errorCode;
    final SignUpWithPwdActivity$23$3 callback;
    final String val$reason;

    SignUpWithPwdActivity$23$3$2(SignUpWithPwdActivity$23$3 callback, String errorCode, String reason) {
        this.callback = callback;
        this.val$errorCode = errorCode;
        this.val$reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.resultListener.onException(this.val$errorCode, this.val$reason);
    }
}
