package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyNameCardPlugin ("user_settings_my_name_card_item").
 */
public final class MyNameCardPlugin$$Impl extends MyNameCardPlugin {
}
