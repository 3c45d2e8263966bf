package com.alibaba.android.dingtalk.wallet;

import com.alibaba.android.dingtalk.wallet.base.WalletInterface;

/**
 * Plugin "module_wallet_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class WalletInterfaceImpl extends WalletInterface {
}
