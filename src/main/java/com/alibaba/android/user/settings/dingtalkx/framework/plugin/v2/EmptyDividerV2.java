package com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2;

/**
 * Plugin "user_settings_empty_divider_item_v2" of the registry; the part of the app that holds it is not in this commit.
 */
public class EmptyDividerV2 {
}
