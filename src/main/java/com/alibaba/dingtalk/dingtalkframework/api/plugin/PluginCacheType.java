package com.alibaba.dingtalk.dingtalkframework.api.plugin;

/**
 * Whether the manager keeps a plugin once built (CACHE) or builds a new one on every lookup (NO_CACHE).
 */
public enum PluginCacheType {
    NO_CACHE,
    CACHE
}
