/*
 * A ChatEvent typed by SpaceEventType, whose single constant stores code 1, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class SpaceEvent extends ChatEvent<SpaceEvent.SpaceEventType> {

    public enum SpaceEventType {
        CHECK_SPACE(1);
        
        final int type;

        private SpaceEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
