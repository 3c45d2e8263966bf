package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyMomentPlugin ("user_settings_my_moment").
 */
public final class MyMomentPlugin$$Impl extends MyMomentPlugin {
}
