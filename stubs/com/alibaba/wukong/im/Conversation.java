// Stand-in for the IM engine's conversation, as the engine hands it out (the engine itself is not here); it travels
// in Intents.
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.io.Serializable;
import java.util.List;

public interface Conversation extends Serializable {

    enum TypingCommand {
        TYPING, CANCEL
    }

    enum TypingType {
        TEXT, AUDIO
    }

    /** Tells the other side that the user starts or stops typing. */
    void sendTypingEvent(TypingCommand command, TypingType type);
    String conversationId();

    int type();

    long tag();

    String title();

    String extension(String key);

    /** The user's own extension of the conversation (e.g. "conversationTip"), not seen by the other members; null if none. */
    String privateExtension(String key);

    /** What this device keeps with the conversation (not synced). */
    java.util.Map<String, String> localExtras();

    /** Puts the given keys into the local extras. */
    void updateLocalExtrasByKeys(java.util.Map<String, String> extras);

    long getPeerId();

    long getEntranceId();

    int unreadMessageCount();

    void resetUnreadCount();

    Message latestMessage();

    void getMessage(long messageId, Callback<Message> callback);

    void listRpcMessages(Message from, int count, boolean forward, Callback<List<Message>> callback);
}
