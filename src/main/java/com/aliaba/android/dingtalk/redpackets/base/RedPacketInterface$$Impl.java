package com.aliaba.android.dingtalk.redpackets.base;

/**
 * The registry's built form of RedPacketInterface ("module_redpackets").
 */
public final class RedPacketInterface$$Impl extends RedPacketInterface {
}
