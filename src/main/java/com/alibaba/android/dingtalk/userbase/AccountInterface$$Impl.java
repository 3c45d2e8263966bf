package com.alibaba.android.dingtalk.userbase;

/**
 * The registry's built form of AccountInterface ("module_userAccount").
 */
public final class AccountInterface$$Impl extends AccountInterface {
}
