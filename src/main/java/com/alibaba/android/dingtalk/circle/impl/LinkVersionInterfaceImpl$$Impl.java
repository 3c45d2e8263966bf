package com.alibaba.android.dingtalk.circle.impl;

/**
 * The registry's built form of LinkVersionInterfaceImpl ("module_linkVersion_impl").
 */
public final class LinkVersionInterfaceImpl$$Impl extends LinkVersionInterfaceImpl {
}
