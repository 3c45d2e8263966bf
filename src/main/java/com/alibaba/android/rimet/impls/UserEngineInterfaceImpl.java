package com.alibaba.android.rimet.impls;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;

/**
 * Plugin "module_userEngine_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class UserEngineInterfaceImpl extends UserEngineInterface {
}
