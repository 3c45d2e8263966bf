/*
 * A ChatEvent typed by MiniAppEventType, whose single constant holds code 1, which typeValue
 * exposes.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class MiniAppEvent extends ChatEvent<MiniAppEvent.MiniAppEventType> {

    public enum MiniAppEventType {
        CHECK_MINIAPP(1);
        
        final int type;

        private MiniAppEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
