package com.alibaba.android.user.settings.dingtalkx.framework.plugin;

/**
 * Plugin "user_settings_empty_divider_item" of the registry; the part of the app that holds it is not in this commit.
 */
public class EmptyDivider {
}
