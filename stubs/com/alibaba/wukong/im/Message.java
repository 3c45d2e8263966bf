// Stand-in for the IM engine's message, as the engine hands it out (the engine itself is not here).
package com.alibaba.wukong.im;

import java.util.Map;

public interface Message extends java.io.Serializable {

    enum MessageStatus {
        OFFLINE, SENDING, SENT, FAILED
    }

    enum MessageType {
        UNKNOWN, NORMAL, ENCRYPT
    }

    enum CreatorType {
        USER, SYSTEM
    }

    enum ReadStatus {
        UNREAD(0), READ(1);

        private final int value;

        ReadStatus(int value) {
            this.value = value;
        }

        public int typeValue() {
            return value;
        }
    }

    /** Sends the message to the conversation; the callback hears of the sent message. */
    void sendTo(Conversation conversation, com.alibaba.wukong.Callback<Message> callback);

    long messageId();

    MessageContent messageContent();

    Conversation conversation();

    long senderId();

    long createdAt();

    MessageStatus status();

    void setStatus(MessageStatus status);

    MessageType messageType();

    CreatorType creatorType();

    boolean isRead();

    boolean isDecrypted();

    void tryToDecryptSync();

    String extension(String key);

    Map<String, String> extension();

    String privateExtension(String key);

    Map<String, String> localExtras();

    /** Keeps a value in the message's local extras (localExtras()), on this device only. */
    void updateLocalExtension(String key, String value);

    /** 1 when the message was recalled. */
    int recallStatus();

    /** The names of the open ids mentioned in the message, by open id. */
    Map<Long, String> atOpenIds();

    /** Keeps a value with the message in memory only. */
    void putMemoryCache(String key, Object value);

    /** A value kept with putMemoryCache, or null. */
    Object getMemoryCache(String key);

    /** Puts the given keys into the message's local extras; notify tells the message's listeners. */
    void updateLocalExtrasByKeys(Map<String, String> extras, boolean notify);
}
