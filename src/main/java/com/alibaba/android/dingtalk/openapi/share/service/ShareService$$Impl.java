package com.alibaba.android.dingtalk.openapi.share.service;

/**
 * The registry's built form of ShareService ("share_service").
 */
public final class ShareService$$Impl extends ShareService {
}
