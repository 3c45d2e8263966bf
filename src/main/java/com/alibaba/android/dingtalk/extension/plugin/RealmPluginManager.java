package com.alibaba.android.dingtalk.extension.plugin;

/**
 * Plugin "extension_realmPlugin_manager" of the registry; the part of the app that holds it is not in this commit.
 */
public class RealmPluginManager {
}
