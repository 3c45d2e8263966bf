package com.alibaba.dingtalk.launcherbase;

/**
 * The registry's built form of MainModuleInterface ("module_main").
 */
public final class MainModuleInterface$$Impl extends MainModuleInterface {
}
