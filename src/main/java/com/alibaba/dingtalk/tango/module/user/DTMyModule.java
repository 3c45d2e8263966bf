package com.alibaba.dingtalk.tango.module.user;

import com.taobao.weex.common.WXModule;

/** The Weex module through which pages reach the signed-in user. */
public class DTMyModule extends WXModule {
}
