package com.alibaba.android.user.open;

import com.alibaba.android.dingtalk.openapi.user.service.OrgService;

/**
 * Plugin "org_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class OrgServiceImpl extends OrgService {
}
