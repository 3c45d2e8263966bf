package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MySettingPlugin ("user_settings_my_setting").
 */
public final class MySettingPlugin$$Impl extends MySettingPlugin {
}
