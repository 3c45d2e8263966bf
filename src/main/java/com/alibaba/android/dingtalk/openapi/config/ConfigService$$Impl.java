package com.alibaba.android.dingtalk.openapi.config;

/**
 * The registry's built form of ConfigService ("config_service").
 */
public final class ConfigService$$Impl extends ConfigService {
}
