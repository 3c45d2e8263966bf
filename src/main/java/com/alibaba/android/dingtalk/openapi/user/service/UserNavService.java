package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * Plugin "user_nav_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class UserNavService {
}
