/*
 * A ChatEvent typed by FavoriteEventType, whose single constant stores code 1 with no public
 * accessor for it.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class FavoriteEvent extends ChatEvent<FavoriteEvent.FavoriteEventType> {

    public enum FavoriteEventType {
        SEND_FAVORITE(1);
        
        final int type;

        private FavoriteEventType(int type) {
            this.type = type;
        }
    }
}
