package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

/**
 * A plugin that keeps the raw config it was built for; the manager hands it over after building.
 */
public interface RawConfigHolder {
    void setRawConfig(RawConfig rawConfig);

    RawConfig getRawConfig();
}
