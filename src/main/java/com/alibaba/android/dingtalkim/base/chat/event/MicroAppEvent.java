/*
 * A ChatEvent typed by MicroAppEventType, whose single constant stores code 1, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class MicroAppEvent extends ChatEvent<MicroAppEvent.MicroAppEventType> {

    public enum MicroAppEventType {
        OPEN_MICRO_APP(1);
        
        final int type;

        private MicroAppEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
