package com.alibaba.android.dingtalk.circle.impl;

/**
 * The registry's built form of CircleInterfaceImpl ("module_circle_impl").
 */
public final class CircleInterfaceImpl$$Impl extends CircleInterfaceImpl {
}
