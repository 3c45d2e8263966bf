package com.alibaba.android.teleconf.impls;

/**
 * Plugin "module_telephoneContact_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class TelPhoneContactInterfaceImpl {
}
