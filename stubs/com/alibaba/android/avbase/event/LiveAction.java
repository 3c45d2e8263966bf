// Stand-in for the AV base library's live-session actions told to the scene: its views rebuilt, its player made.
package com.alibaba.android.avbase.event;

public enum LiveAction {
    LIVE_ACTION_REFRESH_VIEW, LIVE_ACTION_INIT_PLAYER
}
