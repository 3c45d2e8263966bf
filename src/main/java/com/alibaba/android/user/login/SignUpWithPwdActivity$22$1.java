/*
 * Is posted to the main handler by the phone-login response receiver. It calls the activity's
 * login with the phone and password parsed from the response.
 */
package com.alibaba.android.user.login;

final class SignUpWithPwdActivity$22$1 implements Runnable {
    final SignUpWithPwdActivity$22 parent;
    final String phone;
    final String password;

    SignUpWithPwdActivity$22$1(SignUpWithPwdActivity$22 parent, String phone, String password) {
        this.parent = parent;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void run() {
        this.parent.activity.login(this.phone, this.password);
    }
}
