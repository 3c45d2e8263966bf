package com.alibaba.android.dingtalk.alipay.inside.account;

import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface;

/**
 * Plugin "module_alipayAccount_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class AlipayAccountImpl extends AlipayAccountInterface {
}
