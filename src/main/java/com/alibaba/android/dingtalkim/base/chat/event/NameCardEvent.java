/*
 * A ChatEvent typed by NameCardEventType; its two constants carry codes 1 and 2, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class NameCardEvent extends ChatEvent<NameCardEvent.NameCardEventType> {

    public enum NameCardEventType {
        SEND_NAME_CARD(1),
        CHECK_NAME_CARD(2);
        
        final int type;

        private NameCardEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
