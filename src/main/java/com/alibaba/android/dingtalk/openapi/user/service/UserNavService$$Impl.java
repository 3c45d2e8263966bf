package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * The registry's built form of UserNavService ("user_nav_service").
 */
public final class UserNavService$$Impl extends UserNavService {
}
