package com.alibaba.android.rimet.impls;

import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;

/**
 * Plugin "module_featureSwitch_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class FeatureSwitchInterfaceImpl extends FeatureSwitchInterface {
}
