/*
 * A ChatEvent typed by PhoneEventType; its three constants hold codes 1 to 3, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class PhoneEvent extends ChatEvent<PhoneEvent.PhoneEventType> {

    public enum PhoneEventType {
        CALL_PHONE(1),
        VIDEO_CALL(2),
        RECALL(3);
        
        final int type;

        private PhoneEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
