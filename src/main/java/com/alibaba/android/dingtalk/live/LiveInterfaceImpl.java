package com.alibaba.android.dingtalk.live;

/**
 * Plugin "module_live_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class LiveInterfaceImpl {
}
