package com.aliaba.android.dingtalk.redpackets.base;

/**
 * Plugin "module_redpackets" of the registry; the part of the app that holds it is not in this commit.
 */
public class RedPacketInterface {
}
