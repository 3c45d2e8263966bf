package com.alibaba.dingtalk.im.impl;

import com.alibaba.dingtalk.im.openservice.service.IMService;

/**
 * Plugin "im_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class IMServiceImpl extends IMService {
}
