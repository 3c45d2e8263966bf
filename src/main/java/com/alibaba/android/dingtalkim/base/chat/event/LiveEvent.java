/*
 * A ChatEvent typed by LiveEventType; its three constants carry codes 1 to 3 in declaration order,
 * which typeValue returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class LiveEvent extends ChatEvent<LiveEvent.LiveEventType> {

    public enum LiveEventType {
        START_LIVE(1),
        CHECK_LIVE_RECORD(2),
        CHAT_LIVE_RECORDS(3);
        
        final int type;

        private LiveEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
