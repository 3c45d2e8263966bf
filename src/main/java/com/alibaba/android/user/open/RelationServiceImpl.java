package com.alibaba.android.user.open;

import com.alibaba.android.dingtalk.openapi.user.service.RelationService;

/**
 * Plugin "relation_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class RelationServiceImpl extends RelationService {
}
