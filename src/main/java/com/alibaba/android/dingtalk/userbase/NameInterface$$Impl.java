package com.alibaba.android.dingtalk.userbase;

/**
 * The registry's built form of NameInterface ("module_userName").
 */
public final class NameInterface$$Impl extends NameInterface {
}
