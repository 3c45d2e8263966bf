package com.alibaba.dingtalk.im.impl;

/**
 * Plugin "im_service_wrapper" of the registry; the part of the app that holds it is not in this commit.
 */
public class IMServiceOpenWrapper {
}
