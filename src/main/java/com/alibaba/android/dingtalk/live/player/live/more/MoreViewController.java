package com.alibaba.android.dingtalk.live.player.live.more;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class MoreViewController {

    /**
     * Plugin "live_player_more_container" of the registry.
     */
    public static class PlayerSlot {
    }
}
