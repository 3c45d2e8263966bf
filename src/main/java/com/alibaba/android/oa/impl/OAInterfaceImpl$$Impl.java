package com.alibaba.android.oa.impl;

/**
 * The registry's built form of OAInterfaceImpl ("module_oa_impl").
 */
public final class OAInterfaceImpl$$Impl extends OAInterfaceImpl {
}
