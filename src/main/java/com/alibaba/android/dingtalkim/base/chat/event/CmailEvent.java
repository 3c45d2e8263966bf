/*
 * A ChatEvent whose type is a CmailEventType constant; typeValue returns its explicit code, 1
 * through 5, which equals ordinal plus one only while the declaration order is kept.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class CmailEvent extends ChatEvent<CmailEvent.CmailEventType> {

    public enum CmailEventType {
        CHECK_CMAIL(1),
        CMAIL_REPLY(2),
        CMAIL_REPLY_ALL(3),
        CMAIL_REPLY_TRANSMIT(4),
        SEND_CMAIL(5);
        
        final int type;

        private CmailEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
