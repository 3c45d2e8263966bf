/*
 * A ChatEvent typed by GeoEventType; its two constants hold codes 1 and 2, which typeValue reads
 * back.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class GeoEvent extends ChatEvent<GeoEvent.GeoEventType> {

    public enum GeoEventType {
        SEND_GEO(1),
        CHECK_GEO(2);
        
        final int type;

        private GeoEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
