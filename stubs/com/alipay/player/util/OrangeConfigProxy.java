// Stand-in for the player SDK's remote config: the framework config under "namespace.key", else the default.
package com.alipay.player.util;

import com.alipay.mobile.base.config.SimpleConfigGetter;

public class OrangeConfigProxy {

    private static final OrangeConfigProxy INSTANCE = new OrangeConfigProxy();

    public static OrangeConfigProxy getInstance() {
        return INSTANCE;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        String value = SimpleConfigGetter.INSTANCE.getConfig(namespace + "." + key);
        return value == null ? defaultValue : value;
    }
}
