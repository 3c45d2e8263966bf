package com.alibaba.android.dingtalk.userbase;

/**
 * The registry's built form of FeatureSwitchInterface ("module_featureSwitch").
 */
public final class FeatureSwitchInterface$$Impl extends FeatureSwitchInterface {
}
