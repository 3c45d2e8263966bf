package com.alibaba.android.dingtalk.alipayinterface;

/**
 * The registry's built form of AlipayAccountInterface ("module_alipayAccount").
 */
public final class AlipayAccountInterface$$Impl extends AlipayAccountInterface {
}
