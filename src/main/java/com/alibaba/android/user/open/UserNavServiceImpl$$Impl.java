package com.alibaba.android.user.open;

/**
 * The registry's built form of UserNavServiceImpl ("user_nav_service_impl").
 */
public final class UserNavServiceImpl$$Impl extends UserNavServiceImpl {
}
