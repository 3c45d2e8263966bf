package com.alibaba.dingtalk.tango.module.im;

import com.taobao.weex.common.WXModule;

/** The Weex module through which pages reach the IM messages. */
public class DTMessageModule extends WXModule {
}
