package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * Plugin "org_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class OrgService {
}
