package com.alibaba.android.user.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.user.login.SignUpWithPwdActivity;

/**
 * Plugin "module_userAccount_impl" of the registry: the account module. A login request opens the password login
 * screen with the extras it is given (phone, area code, where it came from).
 */
public class AccountInterfaceImpl extends AccountInterface {

    @Override
    public void startLogin(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, SignUpWithPwdActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
