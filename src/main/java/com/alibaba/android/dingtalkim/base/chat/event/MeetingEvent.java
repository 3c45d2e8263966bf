/*
 * A ChatEvent typed by MeetingEventType, whose single constant holds code 1, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class MeetingEvent extends ChatEvent<MeetingEvent.MeetingEventType> {

    public enum MeetingEventType {
        SEND_MEETING(1);
        
        final int type;

        private MeetingEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
