package com.alibaba.android.dingtalk.userbase;

/**
 * The registry's built form of ContactInterface ("module_userContact").
 */
public final class ContactInterface$$Impl extends ContactInterface {
}
