package com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint;

/**
 * Plugin "domain_storage_config" of the registry; the part of the app that holds it is not in this commit.
 */
public class EpDomainStorage {
}
