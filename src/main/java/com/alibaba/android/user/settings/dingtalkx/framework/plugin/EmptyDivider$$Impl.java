package com.alibaba.android.user.settings.dingtalkx.framework.plugin;

/**
 * The registry's built form of EmptyDivider ("user_settings_empty_divider_item").
 */
public final class EmptyDivider$$Impl extends EmptyDivider {
}
