package com.alibaba.android.teleconf.impls;

/**
 * The registry's built form of TelConfInterfaceImpl ("module_teleConf_impl").
 */
public final class TelConfInterfaceImpl$$Impl extends TelConfInterfaceImpl {
}
