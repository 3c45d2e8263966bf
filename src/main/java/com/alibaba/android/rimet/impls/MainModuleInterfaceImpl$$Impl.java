package com.alibaba.android.rimet.impls;

/**
 * The registry's built form of MainModuleInterfaceImpl ("module_main_impl").
 */
public final class MainModuleInterfaceImpl$$Impl extends MainModuleInterfaceImpl {
}
