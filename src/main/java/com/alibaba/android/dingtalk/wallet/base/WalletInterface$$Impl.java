package com.alibaba.android.dingtalk.wallet.base;

/**
 * The registry's built form of WalletInterface ("module_wallet").
 */
public final class WalletInterface$$Impl extends WalletInterface {
}
