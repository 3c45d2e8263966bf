package com.alibaba.dingtalk.dingtalkframework.impl.config;

/**
 * Plugin "configExtension" of the registry; the part of the app that holds it is not in this commit.
 */
public class ConfigExtensions {
}
