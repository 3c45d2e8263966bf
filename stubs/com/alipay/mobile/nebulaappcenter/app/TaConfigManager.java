// Stand-in for the app center's tiny-app config (its config server is not here): per app, the values it was given.
package com.alipay.mobile.nebulaappcenter.app;

import java.util.HashMap;
import java.util.Map;

public class TaConfigManager {
    private static final TaConfigManager INSTANCE = new TaConfigManager();

    private final Map<String, Map<String, String>> configs = new HashMap<>();

    public static TaConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putTinyAppConfig(String appId, String key, String value) {
        Map<String, String> config = configs.get(appId);
        if (config == null) {
            config = new HashMap<>();
            configs.put(appId, config);
        }
        config.put(key, value);
    }

    public synchronized String getTinyAppConfig(String appId, String key) {
        Map<String, String> config = configs.get(appId);
        return config == null ? null : config.get(key);
    }
}
