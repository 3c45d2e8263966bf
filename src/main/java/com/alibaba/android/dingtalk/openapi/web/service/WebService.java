package com.alibaba.android.dingtalk.openapi.web.service;

/**
 * Plugin "web_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class WebService {
}
