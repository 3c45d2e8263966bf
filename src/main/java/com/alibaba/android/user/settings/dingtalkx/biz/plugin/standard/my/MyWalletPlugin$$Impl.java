package com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my;

/**
 * The registry's built form of MyWalletPlugin ("user_settings_my_wallet").
 */
public final class MyWalletPlugin$$Impl extends MyWalletPlugin {
}
