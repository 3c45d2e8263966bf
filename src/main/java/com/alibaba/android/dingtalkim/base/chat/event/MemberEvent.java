/*
 * A ChatEvent typed by MemberEventType; its four constants carry codes 1 to 4, and typeValue
 * returns the stored code, not the position.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class MemberEvent extends ChatEvent<MemberEvent.MemberEventType> {

    public enum MemberEventType {
        INVITE_MEMBERS(1),
        DELETE_MEMBERS(2),
        OPEN_SPECIAL_CONCERN_LIST(3),
        ADD_MEMBERS(4);
        
        final int type;

        private MemberEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
