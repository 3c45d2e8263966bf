package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * The registry's built form of OrgService ("org_service").
 */
public final class OrgService$$Impl extends OrgService {
}
