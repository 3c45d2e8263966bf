package com.alibaba.android.dingtalk.openapi.web.service;

/**
 * The registry's built form of WebService ("web_service").
 */
public final class WebService$$Impl extends WebService {
}
