/*
 * Post-login work for a received profile: it saves the profile keyed by its uid, notifies the mail
 * module of the login, then preloads followings and contacts, in that order. profile.uid is read
 * directly, so the profile must be non-null.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;

import unnamed.AccountManager;
import unnamed.ContactCache;
import unnamed.FollowManager;

final class SignUpWithPwdActivity$27 implements Runnable {
    final SignUpWithPwdActivity activity;
    final UserProfileExtensionObject profile;

    SignUpWithPwdActivity$27(SignUpWithPwdActivity activity, UserProfileExtensionObject userProfileExtensionObject) {
        this.activity = activity;
        this.profile = userProfileExtensionObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AccountManager.getInstance().saveProfile(this.profile, this.profile.uid);
        MailInterface.getInstance().onUserLogin(this.profile);
        FollowManager.getInstance().preloadFollowings();
        ContactCache.getInstance().preload();
    }
}
