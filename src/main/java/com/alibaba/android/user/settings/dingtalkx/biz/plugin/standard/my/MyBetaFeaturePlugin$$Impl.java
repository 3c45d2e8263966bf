package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyBetaFeaturePlugin ("user_settings_beta_feature").
 */
public final class MyBetaFeaturePlugin$$Impl extends MyBetaFeaturePlugin {
}
