/*
 * A ChatEvent typed by FileEventType; its two constants store codes 1 and 2, which typeValue
 * returns.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class FileEvent extends ChatEvent<FileEvent.FileEventType> {

    public enum FileEventType {
        SEND_FILE(1),
        OPEN_FILE(2);
        
        final int type;

        private FileEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
