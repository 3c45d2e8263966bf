/*
 * Reads the device phone info for the activity on the executor that started it. It then posts the
 * result to the main handler, so the form is filled on the main thread.
 */
package com.alibaba.android.user.login;

import unnamed.MainHandler;
import unnamed.PhoneInfoReader;

final class SignUpWithPwdActivity$18$1$1 implements Runnable {
    final SignUpWithPwdActivity$18$1 parent;

    SignUpWithPwdActivity$18$1$1(SignUpWithPwdActivity$18$1 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        PhoneInfoReader.PhoneInfo info = PhoneInfoReader.read(this.parent.parent.activity);
        MainHandler.getHandler().post(new SignUpWithPwdActivity$18$1$1$1(this, info));
    }
}
