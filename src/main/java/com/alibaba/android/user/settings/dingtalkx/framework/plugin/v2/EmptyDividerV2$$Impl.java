package com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2;

/**
 * The registry's built form of EmptyDividerV2 ("user_settings_empty_divider_item_v2").
 */
public final class EmptyDividerV2$$Impl extends EmptyDividerV2 {
}
