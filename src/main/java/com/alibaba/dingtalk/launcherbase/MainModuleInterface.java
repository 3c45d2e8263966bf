package com.alibaba.dingtalk.launcherbase;

/**
 * Smallest form of the common module type that the registry registers under "module_main"; the common helper owns it.
 */
public class MainModuleInterface {
}
