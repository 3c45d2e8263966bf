package com.alibaba.android.user.open;

/**
 * The registry's built form of RelationServiceImpl ("relation_service_impl").
 */
public final class RelationServiceImpl$$Impl extends RelationServiceImpl {
}
