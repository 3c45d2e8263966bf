package com.alibaba.dingtalk.gaea.config;

/** Told the new value of a config key it was registered for. */
public interface ConfigChangeListener {
    void onChanged(String namespace, String key, String value);
}
