package com.alibaba.dingtalk.dingtalkframework.api.view;

/**
 * Plugin "view" of the registry; the part of the app that holds it is not in this commit.
 */
public class VirtualView {
}
