package com.alibaba.android.dingtalk.doc;

/**
 * The registry's built form of WEDocInterface ("module_doc").
 */
public final class WEDocInterface$$Impl extends WEDocInterface {
}
