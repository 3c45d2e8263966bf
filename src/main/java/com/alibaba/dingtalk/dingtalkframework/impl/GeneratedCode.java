package com.alibaba.dingtalk.dingtalkframework.impl;

import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionNotFoundException;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The tables a generated registry hands the plugin manager: plugin class to key, key to plugin
 * info, and the raw configs by key. It also runs the condition functions its configs name.
 */
public interface GeneratedCode extends ConditionFunctionCommander {

    Map<Class<?>, String> getClassInfoMap();

    Map<String, PluginInfo> getPluginInfoMap();

    Map<String, RawConfig> getConfigData();

    @Override
    boolean execute(String name, String[] args) throws ConditionFunctionNotFoundException;

    /**
     * How to build the plugin registered under a key, and whether the manager keeps it.
     */
    final class PluginInfo {
        private final PluginBuilder builder;
        private final String key;
        private final PluginCacheType cacheType;
        private final boolean container;
        private final List<PluginField> fields;

        public PluginInfo(PluginBuilder builder, String key, PluginCacheType cacheType, boolean container, List<PluginField> fields) {
            this.builder = builder;
            this.key = key;
            this.cacheType = cacheType;
            this.container = container;
            this.fields = fields;
        }

        public PluginBuilder getBuilder() {
            return builder;
        }

        public String getKey() {
            return key;
        }

        public PluginCacheType getCacheType() {
            return cacheType;
        }
    }

    /**
     * A slot of a plugin: its name, the key of the plugin it defaults to ("" for none), and its kind.
     */
    final class PluginField {
        private final String name;
        private final String defaultKey;
        private final boolean plugin;
        private final int kind;

        public PluginField(String name, String defaultKey, boolean plugin, int kind) {
            this.name = name;
            this.defaultKey = defaultKey;
            this.plugin = plugin;
            this.kind = kind;
        }
    }

    /**
     * A raw config entry: key, the plugin key it builds (its type) and its params (null for none).
     */
    final class RawConfigItem implements RawConfig {
        private final String key;
        private final String type;
        private final Map<String, Object> params;

        public RawConfigItem(String key, String type, Map<String, Object> params) {
            this.key = key;
            this.type = type;
            this.params = params;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public Map<String, Object> getParams() {
            return params == null ? Collections.<String, Object>emptyMap() : params;
        }

        @Override
        public Object get(String name) {
            return params == null ? null : params.get(name);
        }

        @Override
        public String getString(String name, String defaultValue) {
            Object value = get(name);
            return value instanceof String ? (String) value : defaultValue;
        }

        @Override
        public int getInt(String name, int defaultValue) {
            Object value = get(name);
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }
    }

    /**
     * A param value (a "$" reference or a plain value) that stands only while its condition holds.
     */
    final class ConditionalValue {
        private final Object value;
        private final ConditionCode condition;

        public ConditionalValue(Object value, ConditionCode condition) {
            this.value = value;
            this.condition = condition;
        }

        public Object getValue() {
            return value;
        }

        public boolean holds(ConditionFunctionCommander commander) {
            return condition == null || condition.execute(commander);
        }
    }
}
