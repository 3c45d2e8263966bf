package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery;

/**
 * The registry's built form of DiscoveryListPlugin ("user_settings_discovery_list").
 */
public final class DiscoveryListPlugin$$Impl extends DiscoveryListPlugin {
}
