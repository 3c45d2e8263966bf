package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * Plugin "user_settings_my_moment" of the registry; the part of the app that holds it is not in this commit.
 */
public class MyMomentPlugin {
}
