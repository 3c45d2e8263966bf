/*
 * A ChatEvent typed by ConversationEventType, whose constants each carry a fixed int code that
 * typeValue returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class ConversationEvent extends ChatEvent<ConversationEvent.ConversationEventType> {

    public enum ConversationEventType {
        OPEN_CHAT_ICON_CHOOSER(1),
        OPEN_CHAT_BACKGROUND_CHOOSER(2),
        OPEN_GROUP_ANNOUNCE(3),
        OPEN_GROUP_QRCODE(4),
        OPEN_GROUP_MANAGER(5),
        OPEN_GROUP_MEMBERS(6),
        EDIT_GROUP_NICK(7),
        EDIT_GROUP_NAME(8),
        OPEN_CATEGORY_PICKER(9),
        OPEN_AI_TRANSLATION_SETTING(10);
        
        /**
         * Codes run 1 to 10 in declaration order. A new constant needs its own unused number,
         * because callers get the stored code and not the position.
         */
        final int type;

        private ConversationEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
