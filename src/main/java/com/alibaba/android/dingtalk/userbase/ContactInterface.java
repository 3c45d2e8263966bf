package com.alibaba.android.dingtalk.userbase;

/**
 * Smallest form of the common module type that the registry registers under "module_userContact"; the common helper owns it.
 */
public class ContactInterface {
}
