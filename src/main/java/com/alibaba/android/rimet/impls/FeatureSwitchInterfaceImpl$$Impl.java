package com.alibaba.android.rimet.impls;

/**
 * The registry's built form of FeatureSwitchInterfaceImpl ("module_featureSwitch_impl").
 */
public final class FeatureSwitchInterfaceImpl$$Impl extends FeatureSwitchInterfaceImpl {
}
