package com.alibaba.android.user.open;

/**
 * The registry's built form of OrgServiceImpl ("org_service_impl").
 */
public final class OrgServiceImpl$$Impl extends OrgServiceImpl {
}
