package com.alibaba.android.dingtalk.extension.service;

/**
 * The registry's built form of PermissionService ("open_permissionService").
 */
public final class PermissionService$$Impl extends PermissionService {
}
