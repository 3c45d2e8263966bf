package com.alibaba.android.dingtalk.userbase;

/**
 * Plugin "module_userName" of the registry; the part of the app that holds it is not in this commit.
 */
public class NameInterface {
}
