/*
 * Fills the login form on the main thread from phone info read in the background. It sets the
 * phone number, area code and area name. It reaches the activity through three parent links: the
 * reading task, the page-filling step and the user-info callback. After filling, it shows the
 * default logo and title instead of a saved avatar and disables the login button.
 */
package com.alibaba.android.user.login;

import android.text.Selection;
import android.text.TextUtils;

import unnamed.R;
import unnamed.PhoneInfoReader;
import unnamed.StringUtils2;

final class SignUpWithPwdActivity$18$1$1$1 implements Runnable {
    final SignUpWithPwdActivity$18$1$1 parent;
    final PhoneInfoReader.PhoneInfo result;

    SignUpWithPwdActivity$18$1$1$1(SignUpWithPwdActivity$18$1$1 parent, PhoneInfoReader.PhoneInfo result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // An empty number leaves the phone field and the stored phoneNumber unchanged. Otherwise
        // the cursor is moved to the end of the filled text.
        if (!TextUtils.isEmpty(this.result.phoneNumber)) {
            SignUpWithPwdActivity.fillPhoneNumber(this.parent.parent.parent.activity, this.result.phoneNumber);
            Selection.setSelection(this.parent.parent.parent.activity.phoneEditText.getText(), this.parent.parent.parent.activity.phoneEditText.getText().length());
            this.parent.parent.parent.activity.phoneNumber = this.result.phoneNumber;
        }
        if (!TextUtils.isEmpty(this.result.areaCode)) {
            // Area codes are always shown with a leading plus: "86" becomes "+86", while "+86" is
            // kept as is.
            if (this.result.areaCode.startsWith("+")) {
                this.parent.parent.parent.activity.areaCodeView.setText(this.result.areaCode);
            } else {
                this.parent.parent.parent.activity.areaCodeView.setText(StringUtils2.concat(new String[]{"+", this.result.areaCode}));
            }
        } else {
            // With no area code in the device info, the default area code from LoginUtils is
            // shown.
            this.parent.parent.parent.activity.areaCodeView.setText(LoginUtils.getDefaultAreaCode());
        }
        // areaCode is read back from the view, so it matches whichever of the three branches set
        // the text.
        this.parent.parent.parent.activity.areaCode = this.parent.parent.parent.activity.areaCodeView.getText().toString();
        this.parent.parent.parent.activity.areaSelectView.setContentDescription(StringUtils2.concat(new String[]{this.parent.parent.parent.activity.getString(R.string.login_title_select_area), this.parent.parent.parent.activity.areaCode}));
        // An empty area name keeps the activity's previous areaName.
        if (!TextUtils.isEmpty(this.result.areaName)) {
            this.parent.parent.parent.activity.areaName = this.result.areaName;
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. The logo shows and the avatar is hidden but
        // keeps its layout space.
        this.parent.parent.parent.activity.logoView.setVisibility(0);
        this.parent.parent.parent.activity.avatarView.setVisibility(4);
        this.parent.parent.parent.activity.titleView.setText(this.parent.parent.parent.activity.getDefaultTitle());
        SignUpWithPwdActivity.setLoginButtonEnabled(this.parent.parent.parent.activity, false);
    }
}
