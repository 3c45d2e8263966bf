package com.alibaba.android.user.impl;

/**
 * The registry's built form of NameInterfaceImpl ("module_userName_impl").
 */
public final class NameInterfaceImpl$$Impl extends NameInterfaceImpl {
}
