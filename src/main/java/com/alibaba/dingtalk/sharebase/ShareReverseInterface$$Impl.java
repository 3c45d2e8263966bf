package com.alibaba.dingtalk.sharebase;

/**
 * The registry's built form of ShareReverseInterface ("module_share").
 */
public final class ShareReverseInterface$$Impl extends ShareReverseInterface {
}
