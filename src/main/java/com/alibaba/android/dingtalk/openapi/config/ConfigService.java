package com.alibaba.android.dingtalk.openapi.config;

/**
 * Plugin "config_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class ConfigService {
}
