package com.alibaba.android.dingtalk.live.ui.anchor;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class AnchorActivity {

    /**
     * Plugin "live_anchor_op_container" of the registry.
     */
    public static class OpSlot {
    }
}
