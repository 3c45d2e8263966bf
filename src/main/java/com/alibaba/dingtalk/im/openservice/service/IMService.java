package com.alibaba.dingtalk.im.openservice.service;

/**
 * Plugin "im_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class IMService {
}
