/*
 * Checkbox listener that keeps the submit button disabled unless the box is checked and the phone
 * and password pass isInputValid.
 */
package com.alibaba.android.user.login;

import android.widget.CompoundButton;

final class SignUpWithPwdActivity$42 implements CompoundButton.OnCheckedChangeListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$42(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!z || !SignUpWithPwdActivity.isInputValid(this.activity.phoneEditText.getTrimText().toString(), this.activity.passwordEditText.getText().toString())) {
            this.activity.submitButton.setEnabled(false);
        } else {
            // With valid input and the box checked, the button is disabled only when the phone is
            // hidden, no account exists and the password hint is visible. For example,
            // isPhoneHidden true, hasAccount false and the hint VISIBLE gives false; making any
            // one of these differ gives true.
            this.activity.submitButton.setEnabled(!this.activity.isPhoneHidden || this.activity.accountInfo.hasAccount || this.activity.pwdHintView.getVisibility() != 0);
        }
    }
}
