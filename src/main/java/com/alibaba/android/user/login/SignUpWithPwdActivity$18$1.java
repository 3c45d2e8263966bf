/*
 * Fills the login page on the main thread after the saved user info is loaded. With a saved
 * account, it swaps the logo for the avatar, shows a welcome title with the nick, and sets the
 * area code, phone number and area selector description. It then stops. Without a saved account,
 * it starts a task that reads the device phone info; that task later posts the result back to fill
 * the form.
 */
package com.alibaba.android.user.login;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.StringUtils2;

/**
 * 填充手机号到页面
 */
final class SignUpWithPwdActivity$18$1 implements Runnable {
    final SignUpWithPwdActivity$18 parent;

    SignUpWithPwdActivity$18$1(SignUpWithPwdActivity$18 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The saved-account view needs mobile and nick to both be non-empty. Otherwise
        // the device phone info is read instead.
        if (!TextUtils.isEmpty(this.parent.activity.savedMobile) && !TextUtils.isEmpty(this.parent.activity.savedNick)) {
            this.parent.activity.logoView.setVisibility(View.INVISIBLE);
            this.parent.activity.avatarView.setVisibility(View.VISIBLE);
            ((AvatarImageView) this.parent.activity.avatarView).loadAvatar(this.parent.activity.savedNick, TextUtils.isEmpty(this.parent.activity.savedAvatarMediaId) ? null : this.parent.activity.savedAvatarMediaId);
            this.parent.activity.titleView.setText(this.parent.activity.getString(R.string.dt_contact_welcome_at, new Object[]{this.parent.activity.savedNick}));
            // The saved state code gets a leading plus, so "86" shows as "+86". An empty one falls
            // back to the default area code.
            if (TextUtils.isEmpty(this.parent.activity.savedStateCode)) {
                this.parent.activity.areaCodeView.setText(LoginUtils.getDefaultAreaCode());
            } else if (!this.parent.activity.savedStateCode.startsWith("+")) {
                this.parent.activity.areaCodeView.setText("+" + this.parent.activity.savedStateCode);
            } else {
                this.parent.activity.areaCodeView.setText(this.parent.activity.savedStateCode);
            }
            SignUpWithPwdActivity.fillPhoneNumber(this.parent.activity, this.parent.activity.savedMobile);
            // The description is built from the view's text, so it reflects whichever area-code
            // branch ran above.
            this.parent.activity.areaSelectView.setContentDescription(StringUtils2.concat(new String[]{this.parent.activity.getString(R.string.login_title_select_area), this.parent.activity.areaCodeView.getText().toString()}));
            return;
        }
        // The read and the later UI update are split: the started task reads the info, then posts
        // a second runnable to apply it.
        DisplayUtils.createTaskExecutor("SignUpWithPwdActivity").start(new SignUpWithPwdActivity$18$1$1(this));
    }
}
