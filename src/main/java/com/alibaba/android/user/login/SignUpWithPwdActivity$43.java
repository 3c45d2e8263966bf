/*
 * Runnable that shows the soft keyboard on the activity's pendingFocusView, doing nothing if the
 * activity is no longer valid by the time it runs.
 */
package com.alibaba.android.user.login;

import unnamed.DisplayUtils;

final class SignUpWithPwdActivity$43 implements Runnable {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$43(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void run() {
        if (DisplayUtils.isActivityValid(this.activity)) {
            DisplayUtils.showKeyboard(this.activity, this.activity.pendingFocusView);
        }
    }
}
