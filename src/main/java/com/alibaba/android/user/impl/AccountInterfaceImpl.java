package com.alibaba.android.user.impl;

import com.alibaba.android.dingtalk.userbase.AccountInterface;

/**
 * Plugin "module_userAccount_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class AccountInterfaceImpl extends AccountInterface {
}
