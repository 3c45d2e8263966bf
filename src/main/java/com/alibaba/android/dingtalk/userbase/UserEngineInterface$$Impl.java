package com.alibaba.android.dingtalk.userbase;

/**
 * The registry's built form of UserEngineInterface ("module_userEngine").
 */
public final class UserEngineInterface$$Impl extends UserEngineInterface {
}
