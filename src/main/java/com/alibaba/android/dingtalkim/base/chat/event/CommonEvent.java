/*
 * A ChatEvent whose kind is a CommonEventType; each constant stores an explicit int code from 1 to
 * 3, which typeValue exposes.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class CommonEvent extends ChatEvent<CommonEvent.CommonEventType> {

    public enum CommonEventType {
        OPEN_CHAT_SETTING(1),
        TAG_USER_MSG_FILTER(2),
        HANDLE_MARKDOWN_URL(3);
        
        final int type;

        private CommonEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
