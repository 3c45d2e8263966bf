package com.alibaba.dingtalk.cspace.impl;

/**
 * The registry's built form of SpaceInterfaceImpl ("module_space_impl").
 */
public final class SpaceInterfaceImpl$$Impl extends SpaceInterfaceImpl {
}
