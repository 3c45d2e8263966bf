/*
 * More-list item listener that, when clicked, calls LinkOpener.openLink with the captured activity
 * as its only argument; no other state is read.
 */
package com.alibaba.android.user.login;

import unnamed.LinkOpener;

final class SignUpWithPwdActivity$38 implements LoginMoreList.LoginMoreItem.LoginMoreItemClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$38(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick() {
        LinkOpener.openLink(this.activity);
    }
}
