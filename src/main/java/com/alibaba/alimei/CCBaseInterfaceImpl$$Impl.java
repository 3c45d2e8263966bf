package com.alibaba.alimei;

/**
 * The registry's built form of CCBaseInterfaceImpl ("module_ccbase_impl").
 */
public final class CCBaseInterfaceImpl$$Impl extends CCBaseInterfaceImpl {
}
