package com.alibaba.dingtalk.im.openservice.service;

/**
 * The registry's built form of IMService ("im_service").
 */
public final class IMService$$Impl extends IMService {
}
