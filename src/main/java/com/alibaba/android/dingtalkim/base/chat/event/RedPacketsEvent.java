/*
 * A ChatEvent typed by RedPaperPacketsType; its six constants hold codes 1 to 6 in declaration
 * order, and typeValue returns the stored code rather than the ordinal.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class RedPacketsEvent extends ChatEvent<RedPacketsEvent.RedPaperPacketsType> {

    public enum RedPaperPacketsType {
        SEND_REDPACKET(1),
        CLICK_REDPACKET(2),
        SEND_GROUP_BILL(3),
        CLEAR_GROUP_BILL_REMIND_INFO(4),
        CLEAR_LUCKY_TIME_REMIND_INFO(5),
        CLEAR_ENTERPRISE_REMIND_INFO(6);
        
        final int type;

        private RedPaperPacketsType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
