package com.alibaba.android.dingtalk.openapi.user.service;

/**
 * The registry's built form of AccountService ("account_service").
 */
public final class AccountService$$Impl extends AccountService {
}
