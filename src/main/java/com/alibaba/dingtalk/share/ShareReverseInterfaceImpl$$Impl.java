package com.alibaba.dingtalk.share;

/**
 * The registry's built form of ShareReverseInterfaceImpl ("module_share_impl").
 */
public final class ShareReverseInterfaceImpl$$Impl extends ShareReverseInterfaceImpl {
}
