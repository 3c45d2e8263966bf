package com.alibaba.dingtalk.im.impl;

/**
 * The registry's built form of IMServiceImpl ("im_service_impl").
 */
public final class IMServiceImpl$$Impl extends IMServiceImpl {
}
