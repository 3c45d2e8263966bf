/*
 * A ChatEvent typed by ActivityEventType, whose single constant holds int code 1 in a
 * package-private field with no accessor.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class ActivityEvent extends ChatEvent<ActivityEvent.ActivityEventType> {

    public enum ActivityEventType {
        SEND_ACTIVITY(1);
        
        final int type;

        private ActivityEventType(int type) {
            this.type = type;
        }
    }
}
