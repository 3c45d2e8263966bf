package com.alibaba.dingtalk.im.impl;

/**
 * The registry's built form of IMServiceOpenWrapper ("im_service_wrapper").
 */
public final class IMServiceOpenWrapper$$Impl extends IMServiceOpenWrapper {
}
