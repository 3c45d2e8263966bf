package com.alibaba.android.user.login;

import unnamed.DeviceUtils;

/**
 * Runs on MainHandler after the Prepare node succeeds. It issues the same loginWithPwd call as
 * the non-exclusive path and reuses the saved-account flag.
 */
final class SignUpWithPwdActivity$23$3$1 implements Runnable {
    final SignUpWithPwdActivity$23$3 callback;

    SignUpWithPwdActivity$23$3$1(SignUpWithPwdActivity$23$3 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.loginTask.api.loginWithPwd(this.callback.loginTask.activity.loginSource, this.callback.loginTask.account, this.callback.loginTask.password, DeviceUtils.getDeviceId(), LoginUtils.buildLoginExtra(this.callback.loginTask.context, this.callback.flag), this.callback.listener, this.callback.resultListener);
    }
}
