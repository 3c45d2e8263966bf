package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyListPlugin ("user_settings_my_list").
 */
public final class MyListPlugin$$Impl extends MyListPlugin {
}
