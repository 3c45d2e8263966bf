package com.alibaba.android.ding.impl;

import com.alibaba.android.ding.base.interfaces.DingInterface;

/**
 * Plugin "module_ding_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class DingInterfaceImpl extends DingInterface {
}
