package com.aliaba.android.dingtalk.redpackets.base;

import android.app.Activity;

import unnamed.PluginManager;

/**
 * Plugin "module_redpackets" of the registry; the part of the app that holds it is not in this commit.
 */
public class RedPacketInterface {

    private static final RedPacketInterface BASE = new RedPacketInterface();

    /** The plugin registered for this module, or this base (no red packets: nothing opens) when it has none. */
    public static RedPacketInterface getInstance() {
        RedPacketInterface plugin = PluginManager.getInstance().getPlugin(RedPacketInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public void openClusterRedPacket(Activity activity, long senderId, String clusterId) {
    }
}
