package com.alibaba.dingtalk.tango.module.provider;

import com.taobao.weex.common.WXModule;

/** The Weex module that provides data to pages. */
public class DtDataProvider extends WXModule {
}
