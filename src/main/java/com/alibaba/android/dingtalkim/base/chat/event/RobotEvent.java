/*
 * A ChatEvent typed by RobotEventType; its four constants carry codes 1 to 4, which typeValue
 * returns in place of the ordinal.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class RobotEvent extends ChatEvent<RobotEvent.RobotEventType> {

    public enum RobotEventType {
        OPEN_CHAT_ROBOT(1),
        OPEN_CHAT_STORE(2),
        OPEN_ROBOT_PROFILE(3),
        OPEN_ROBOT_RELATION(4);
        
        final int type;

        private RobotEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
