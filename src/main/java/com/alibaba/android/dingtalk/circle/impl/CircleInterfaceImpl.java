package com.alibaba.android.dingtalk.circle.impl;

/**
 * Plugin "module_circle_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class CircleInterfaceImpl {
}
