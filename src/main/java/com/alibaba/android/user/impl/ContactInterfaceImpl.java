package com.alibaba.android.user.impl;

import com.alibaba.android.dingtalk.userbase.ContactInterface;

/**
 * Plugin "module_userContact_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class ContactInterfaceImpl extends ContactInterface {
}
