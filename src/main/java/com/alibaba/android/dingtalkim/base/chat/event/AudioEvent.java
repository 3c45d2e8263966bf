/*
 * A ChatEvent typed by AudioEventType; each constant carries a fixed int code from 1 to 4, which
 * typeValue returns in place of the ordinal.
 */
package com.alibaba.android.dingtalkim.base.chat.event;

import unnamed.ChatEvent;

public final class AudioEvent extends ChatEvent<AudioEvent.AudioEventType> {

    public enum AudioEventType {
        PLAY_AUDIO(1),
        PAUSE_AUDIO(2),
        GET_AUDIO_PLAY_TIME(3),
        STOP_AUDIO(4);
        
        final int type;

        private AudioEventType(int type) {
            this.type = type;
        }

        public final int typeValue() {
            return this.type;
        }
    }
}
