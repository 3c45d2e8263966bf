/*
 * Keyboard action listener that treats action 6, EditorInfo.IME_ACTION_DONE, as a tap on the
 * submit button and reports it as handled. Any other action returns false, so default handling
 * runs.
 */
package com.alibaba.android.user.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class SignUpWithPwdActivity$41 implements TextView.OnEditorActionListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$41(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6) {
            return false;
        }
        this.activity.submitButton.performClick();
        return true;
    }
}
