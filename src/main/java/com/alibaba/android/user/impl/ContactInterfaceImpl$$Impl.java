package com.alibaba.android.user.impl;

/**
 * The registry's built form of ContactInterfaceImpl ("module_userContact_impl").
 */
public final class ContactInterfaceImpl$$Impl extends ContactInterfaceImpl {
}
