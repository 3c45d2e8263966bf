/*
 * A ChatEvent typed by ImageEventType; its two constants store codes 1 and 2, which typeValue
 * exposes.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class ImageEvent extends ChatEvent<ImageEvent.ImageEventType> {

    public enum ImageEventType {
        IMAGE_PREVIEW(1),
        IMAGE_DOWNLOAD(2);
        
        final int type;

        private ImageEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
