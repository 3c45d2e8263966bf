package com.alibaba.android.dingtalk.extension.service;

/**
 * Plugin "open_permissionService" of the registry; the part of the app that holds it is not in this commit.
 */
public class PermissionService {
}
