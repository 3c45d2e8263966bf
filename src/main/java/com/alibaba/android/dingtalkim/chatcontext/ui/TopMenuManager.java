package com.alibaba.android.dingtalkim.chatcontext.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * The chat context's top menu over the message list: while its header is active, the row it sticks to (the first
 * visible row when it is laid out) is followed as the list scrolls, and the menu is laid out anew once that row has
 * moved past SCROLL_THRESHOLD.
 */
public class TopMenuManager {

    /** Pixels the sticky row may move, either way, before the menu is reset. */
    public static final int SCROLL_THRESHOLD = 100;

    /** The menu's header; null while the chat shows none. */
    public HeaderState headerState;
    public View stickyView;
    public int stickyPosition = -1;
    public int stickyOffset;
    public int lastStickyTop;

    public static class HeaderState {
        private final boolean active;

        public HeaderState(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }

    /** Sticks to the list's first visible row when none is held, and notes where the row stands now. */
    public void update(AbsListView list) {
        if (stickyView == null) {
            if (list.getChildCount() == 0) {
                return;
            }
            stickyView = list.getChildAt(0);
            stickyPosition = list.getFirstVisiblePosition();
        }
        lastStickyTop = stickyView.getTop();
    }

    public void reset() {
        stickyView = null;
        stickyPosition = -1;
        stickyOffset = 0;
    }
}
