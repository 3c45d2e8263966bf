package com.alibaba.android.dingtalk.userbase.config;

/**
 * Plugin "contact_simple_config" of the registry; the part of the app that holds it is not in this commit.
 */
public class ContactExtensionConfig {
}
