package com.alibaba.android.dingtalk.alipayinterface;

/**
 * Plugin "module_alipayAccount" of the registry; the part of the app that holds it is not in this commit.
 */
public class AlipayAccountInterface {
}
