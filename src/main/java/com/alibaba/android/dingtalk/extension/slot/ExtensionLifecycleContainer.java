package com.alibaba.android.dingtalk.extension.slot;

/**
 * Plugin "exclusiveSdk_lifecycle_manager" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExtensionLifecycleContainer {
}
