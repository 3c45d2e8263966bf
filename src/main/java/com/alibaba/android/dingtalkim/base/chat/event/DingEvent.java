/*
 * A ChatEvent typed by DingEventType; its two constants carry codes 1 and 2, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class DingEvent extends ChatEvent<DingEvent.DingEventType> {

    public enum DingEventType {
        SEND_DING(1),
        CHECK_DING(2);
        
        final int type;

        private DingEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
