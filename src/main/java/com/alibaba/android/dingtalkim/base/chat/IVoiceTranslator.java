package com.alibaba.android.dingtalkim.base.chat;

/**
 * Translates a voice message to text for a message action.
 */
public interface IVoiceTranslator {
}
