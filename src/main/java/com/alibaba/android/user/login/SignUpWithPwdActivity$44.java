/*
 * Text watcher that, after each edit, first recomputes whether submit is enabled. It then switches
 * the header between the logo with the default title and the saved user's avatar with a greeting.
 * Finally it refreshes the login state. The avatar branch applies only when the edited text yields
 * a phone equal to savedMobile.
 */
package com.alibaba.android.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import unnamed.R;

final class SignUpWithPwdActivity$44 implements TextWatcher {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$44(SignUpWithPwdActivity signUpWithPwdActivity) {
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
        // Uses the same enable rule as the checkbox listener, but without the checkbox condition.
        if (SignUpWithPwdActivity.isInputValid(this.activity.phoneEditText.getTrimText().toString(), this.activity.passwordEditText.getText().toString())) {
            SignUpWithPwdActivity signUpWithPwdActivity = this.activity;
            // z is false only when there is no account and the password hint is visible; it only
            // matters when the phone is hidden.
            if (!this.activity.accountInfo.hasAccount && this.activity.pwdHintView.getVisibility() == 0) {
                z = false;
            } else {
                z = true;
            }
            this.activity.submitButton.setEnabled(!signUpWithPwdActivity.isPhoneHidden || z);
        } else {
            this.activity.submitButton.setEnabled(false);
        }
        // Any one of these falls back to the default header: an empty edit, no saved mobile, or an
        // extracted phone that differs from savedMobile. For example, a typed number differing by
        // one digit shows the logo.
        if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(this.activity.savedMobile) || !this.activity.savedMobile.equals(SignUpWithPwdActivity.extractPhone(editable))) {
            this.activity.logoView.setVisibility(0);
            // Value 4 is View.INVISIBLE, so the avatar keeps its layout space while the logo is
            // shown in its place.
            this.activity.avatarView.setVisibility(4);
            this.activity.titleView.setText(this.activity.getDefaultTitle());
        } else {
            this.activity.avatarView.setVisibility(0);
            this.activity.logoView.setVisibility(4);
            ((AvatarImageView) this.activity.avatarView).setAvatar(this.activity.savedNick, TextUtils.isEmpty(this.activity.savedAvatarMediaId) ? null : this.activity.savedAvatarMediaId);
            this.activity.titleView.setText(String.format(this.activity.getString(R.string.dt_login_welcome_hello), new Object[]{this.activity.savedNick}));
        }
        // Login state is refreshed last, after the button and header have been updated for this
        // edit.
        SignUpWithPwdActivity.refreshLoginState(this.activity, true);
    }
}
