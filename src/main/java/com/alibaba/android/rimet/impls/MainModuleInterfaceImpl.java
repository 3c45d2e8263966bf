package com.alibaba.android.rimet.impls;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

/**
 * Plugin "module_main_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class MainModuleInterfaceImpl extends MainModuleInterface {
}
