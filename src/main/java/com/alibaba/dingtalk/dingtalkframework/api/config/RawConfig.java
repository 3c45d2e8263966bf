package com.alibaba.dingtalk.dingtalkframework.api.config;

import java.util.Map;

/**
 * One entry of the registry's raw configs: its key, the plugin key (type) it builds, and its params.
 * A String param starting with "$" names another entry.
 */
public interface RawConfig {
    String getKey();

    String getType();

    Map<String, Object> getParams();

    Object get(String name);

    String getString(String name, String defaultValue);

    int getInt(String name, int defaultValue);
}
