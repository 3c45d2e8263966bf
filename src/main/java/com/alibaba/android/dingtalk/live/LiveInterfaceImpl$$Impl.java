package com.alibaba.android.dingtalk.live;

/**
 * The registry's built form of LiveInterfaceImpl ("module_live_impl").
 */
public final class LiveInterfaceImpl$$Impl extends LiveInterfaceImpl {
}
