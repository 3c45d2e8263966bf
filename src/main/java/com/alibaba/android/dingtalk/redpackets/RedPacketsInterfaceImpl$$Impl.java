package com.alibaba.android.dingtalk.redpackets;

/**
 * The registry's built form of RedPacketsInterfaceImpl ("module_redpackets_impl").
 */
public final class RedPacketsInterfaceImpl$$Impl extends RedPacketsInterfaceImpl {
}
