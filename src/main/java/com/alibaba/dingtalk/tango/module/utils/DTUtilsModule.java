package com.alibaba.dingtalk.tango.module.utils;

import com.taobao.weex.common.WXModule;

/** The Weex module of utilities for pages. */
public class DTUtilsModule extends WXModule {
}
