package com.alibaba.android.dingtalk.openapi.share.service;

/**
 * Plugin "share_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class ShareService {
}
