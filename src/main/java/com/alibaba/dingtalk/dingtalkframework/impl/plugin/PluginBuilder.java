package com.alibaba.dingtalk.dingtalkframework.impl.plugin;

/**
 * Makes one registered plugin.
 */
public interface PluginBuilder {
    Object build();
}
