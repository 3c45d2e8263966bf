// Stand-in for the maker's older config reader: the same store as GaeaConfigInterface, read by key.
package com.alibaba.android.dingtalk.config.base;

public class ConfigInterface extends GaeaConfigInterface {

    private static final ConfigInterface INSTANCE = new ConfigInterface();

    protected ConfigInterface() {
    }

    public static ConfigInterface getInstance() {
        return INSTANCE;
    }

    public static ConfigInterface b() {
        return INSTANCE;
    }
}
