/*
 * Runnable that, when run, passes the captured account name and the captured Account's type to the
 * activity's onAccountFound. The Account must be non-null at that point, or reading its type
 * throws.
 */
package com.alibaba.android.user.login;

import android.accounts.Account;

final class SignUpWithPwdActivity$33 implements Runnable {
    final Account account;
    final String accountName;
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$33(SignUpWithPwdActivity signUpWithPwdActivity, String str, Account account) {
        this.activity = signUpWithPwdActivity;
        this.accountName = str;
        this.account = account;
    }

    @Override
    public final void run() {
        this.activity.onAccountFound(this.accountName, this.account.type);
    }
}
