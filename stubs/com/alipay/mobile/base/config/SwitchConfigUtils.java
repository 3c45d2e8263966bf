// Stand-in for the mPaaS switch shortcut: a switch's value from the framework's ConfigService.
package com.alipay.mobile.base.config;

public final class SwitchConfigUtils {

    public static String getConfigValue(String key) {
        return SimpleConfigGetter.INSTANCE.getConfig(key);
    }
}
