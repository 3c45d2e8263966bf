package com.alibaba.android.dingtalk.wallet;

/**
 * The registry's built form of WalletInterfaceImpl ("module_wallet_impl").
 */
public final class WalletInterfaceImpl$$Impl extends WalletInterfaceImpl {
}
