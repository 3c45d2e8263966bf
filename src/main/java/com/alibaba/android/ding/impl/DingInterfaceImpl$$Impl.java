package com.alibaba.android.ding.impl;

/**
 * The registry's built form of DingInterfaceImpl ("module_ding_impl").
 */
public final class DingInterfaceImpl$$Impl extends DingInterfaceImpl {
}
