// Stand-in for the IM engine's conversation, as the engine hands it out (the engine itself is not here).
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;

public interface Conversation {
    String conversationId();

    int type();

    long tag();

    String title();

    String extension(String key);

    long getPeerId();

    String getEntranceId();

    int unreadMessageCount();

    void resetUnreadCount();

    Message latestMessage();

    void getMessage(long messageId, Callback<Message> callback);

    void listRpcMessages(Message from, int count, boolean forward, Callback<List<Message>> callback);
}
