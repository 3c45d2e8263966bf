/*
 * Text watcher that applies the same submit-enable rule as SignUpWithPwdActivity$44, without any
 * header changes. It can also start DevSettingActivity when the app is debuggable and the password
 * field holds a set value.
 */
package com.alibaba.android.user.login;

import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.user.devset.DevSettingActivity;

final class SignUpWithPwdActivity$45 implements TextWatcher {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$45(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean z;
        // For example, valid input with the phone hidden, no account and the hint visible leaves
        // submit disabled; with the phone shown, the button is enabled.
        if (SignUpWithPwdActivity.isInputValid(this.activity.phoneEditText.getTrimText().toString(), this.activity.passwordEditText.getText().toString())) {
            if (!this.activity.accountInfo.hasAccount && this.activity.pwdHintView.getVisibility() == View.VISIBLE) {
                z = false;
            } else {
                z = true;
            }
            this.activity.submitButton.setEnabled(!this.activity.isPhoneHidden || z);
        } else {
            this.activity.submitButton.setEnabled(false);
        }
        // In debuggable builds, typing "110" as the password opens the developer settings
        if ((this.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                && "110".equals(this.activity.passwordEditText.getText().toString())) {
            // The debuggable flag comes from the running app's own ApplicationInfo. The check runs
            // on every edit, so each change that leaves the password equal to the value starts the
            // activity again.
            DevSettingActivity.start(this.activity);
        }
    }
}
