package com.alibaba.android.dingtalk.live.ui.anchor.plugins;

/**
 * Plugin "live_anchor_plugin_more" of the registry; the part of the app that holds it is not in this commit.
 */
public class MoreBtnPlugin {

    /**
     * Plugin "live_anchor_more_container" of the registry.
     */
    public static class AnchorSlot {
    }
}
