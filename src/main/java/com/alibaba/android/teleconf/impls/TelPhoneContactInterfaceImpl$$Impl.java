package com.alibaba.android.teleconf.impls;

/**
 * The registry's built form of TelPhoneContactInterfaceImpl ("module_telephoneContact_impl").
 */
public final class TelPhoneContactInterfaceImpl$$Impl extends TelPhoneContactInterfaceImpl {
}
