package com.alibaba.dingtalk.cspace.impl;

/**
 * Plugin "module_space_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceInterfaceImpl {
}
