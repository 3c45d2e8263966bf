// Stand-in for the AOP security SDK's switch: wrapped calls go through the bridge while it is enabled.
package com.alibaba.wireless.security.aopsdk.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
