// Stand-in for the mPaaS remote config service: keeps the values it is given (no config server here).
package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.service.CommonService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigService implements CommonService {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String getConfig(String key) {
        return key == null ? null : values.get(key);
    }

    public void saveConfig(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
