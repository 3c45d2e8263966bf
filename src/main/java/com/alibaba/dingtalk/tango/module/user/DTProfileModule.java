package com.alibaba.dingtalk.tango.module.user;

import com.taobao.weex.common.WXModule;

/** The Weex module through which pages reach user profiles. */
public class DTProfileModule extends WXModule {
}
