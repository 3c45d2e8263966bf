package com.alibaba.android.user.impl;

import com.alibaba.android.dingtalk.userbase.NameInterface;

/**
 * Plugin "module_userName_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class NameInterfaceImpl extends NameInterface {
}
