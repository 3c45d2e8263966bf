package com.alibaba.android.rimet.extension.service;

import com.alibaba.android.dingtalk.extension.service.PermissionService;

/**
 * Plugin "dtPermissionServiceImpl" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtPermissionServiceImpl extends PermissionService {
}
