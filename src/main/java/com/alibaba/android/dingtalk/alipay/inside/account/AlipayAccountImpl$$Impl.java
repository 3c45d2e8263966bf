package com.alibaba.android.dingtalk.alipay.inside.account;

/**
 * The registry's built form of AlipayAccountImpl ("module_alipayAccount_impl").
 */
public final class AlipayAccountImpl$$Impl extends AlipayAccountImpl {
}
