/*
 * Receives the last logged-in user's info and copies its mobile, avatar media id, nick and state
 * code into the activity. It then posts the page-filling step to the main handler. When no model
 * arrives, it falls back to values kept in LocalStorage under the logout keys. If those include
 * both a mobile and a nick, it rebuilds a model and hands it to LoginUtils.
 */
package com.alibaba.android.user.login;

import android.text.TextUtils;

import unnamed.LocalStorage;
import unnamed.MainHandler;

final class SignUpWithPwdActivity$18 implements LoginUtils.LoginUserInfoLoadCallback {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$18(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserInfoLoaded(UserLoginInfoModel model) {
        if (model != null) {
            this.activity.savedMobile = model.mobile;
            this.activity.savedAvatarMediaId = model.avatarMediaId;
            this.activity.savedNick = model.name;
            this.activity.savedStateCode = model.stateCode;
        } else {
            this.activity.savedMobile = LocalStorage.getString(this.activity, "pref_logout_phone_number");
            this.activity.savedAvatarMediaId = LocalStorage.getString(this.activity, "pref_logout_avatar");
            this.activity.savedNick = LocalStorage.getString(this.activity, "pref_logout_nick");
            this.activity.savedStateCode = LocalStorage.getString(this.activity, "pref_logout_state_code");
            // This uses the same non-empty mobile-and-nick rule that the page-filling step uses to
            // decide whether to show the saved account.
            if (!TextUtils.isEmpty(this.activity.savedMobile) && !TextUtils.isEmpty(this.activity.savedNick)) {
                UserLoginInfoModel userLoginInfoModel = new UserLoginInfoModel();
                userLoginInfoModel.mobile = this.activity.savedMobile;
                userLoginInfoModel.name = this.activity.savedNick;
                userLoginInfoModel.avatarMediaId = this.activity.savedAvatarMediaId;
                userLoginInfoModel.stateCode = this.activity.savedStateCode;
                // Persisting runs only when caching the rebuilt model returns true.
                if (LoginUtils.cacheUserInfo(userLoginInfoModel)) {
                    LoginUtils.persistUserInfo();
                }
            }
        }
        // The saved fields are set even when the page is no longer active; only the UI step is
        // skipped.
        if (!this.activity.isPageActive()) {
            return;
        }
        MainHandler.getHandler().post(new SignUpWithPwdActivity$18$1(this));
    }
}
