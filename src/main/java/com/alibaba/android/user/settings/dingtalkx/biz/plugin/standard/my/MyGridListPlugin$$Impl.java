package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyGridListPlugin ("user_settings_my_grid_item").
 */
public final class MyGridListPlugin$$Impl extends MyGridListPlugin {
}
