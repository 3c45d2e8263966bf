package com.alibaba.android.user.open;

/**
 * The registry's built form of AccountServiceImpl ("account_service_impl").
 */
public final class AccountServiceImpl$$Impl extends AccountServiceImpl {
}
