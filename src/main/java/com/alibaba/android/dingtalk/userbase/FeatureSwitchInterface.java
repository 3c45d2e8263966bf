package com.alibaba.android.dingtalk.userbase;

/**
 * Plugin "module_featureSwitch" of the registry; the part of the app that holds it is not in this commit.
 */
public class FeatureSwitchInterface {
}
