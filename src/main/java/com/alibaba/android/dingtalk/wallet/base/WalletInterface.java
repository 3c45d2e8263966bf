package com.alibaba.android.dingtalk.wallet.base;

/**
 * Plugin "module_wallet" of the registry; the part of the app that holds it is not in this commit.
 */
public class WalletInterface {
}
