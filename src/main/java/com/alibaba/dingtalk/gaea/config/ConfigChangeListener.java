package com.alibaba.dingtalk.gaea.config;

/**
 * Added per module and key through GaeaServiceInterface.addConfigChangeListener; told each new
 * value.
 */
public interface ConfigChangeListener {
    void onChanged(String namespace, String key, String value);
}
