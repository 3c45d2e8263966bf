package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery;

/**
 * Plugin "user_settings_discovery_list" of the registry; the part of the app that holds it is not in this commit.
 */
public class DiscoveryListPlugin {
}
