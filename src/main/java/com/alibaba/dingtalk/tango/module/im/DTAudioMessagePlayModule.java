package com.alibaba.dingtalk.tango.module.im;

import com.taobao.weex.common.WXModule;

/** The Weex module that plays audio messages for pages. */
public class DTAudioMessagePlayModule extends WXModule {
}
