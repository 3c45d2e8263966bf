/*
 * A ChatEvent typed by OAEventType, whose single constant stores code 1, which typeValue returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class OAEvent extends ChatEvent<OAEvent.OAEventType> {

    public enum OAEventType {
        CHECK_OA(1);
        
        final int type;

        private OAEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
