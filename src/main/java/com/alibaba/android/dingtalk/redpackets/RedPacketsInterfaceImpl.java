package com.alibaba.android.dingtalk.redpackets;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;

/**
 * Plugin "module_redpackets_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class RedPacketsInterfaceImpl extends RedPacketInterface {
}
