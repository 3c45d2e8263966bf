package com.alibaba.android.user.impl;

/**
 * The registry's built form of AccountInterfaceImpl ("module_userAccount_impl").
 */
public final class AccountInterfaceImpl$$Impl extends AccountInterfaceImpl {
}
