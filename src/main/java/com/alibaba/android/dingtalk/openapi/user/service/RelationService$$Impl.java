package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * The registry's built form of RelationService ("relation_service").
 */
public final class RelationService$$Impl extends RelationService {
}
