// Stand-in for the IM engine's conversation service contract; IMEngine.launch registers the in-memory one
// (conversation/ConversationServiceImpl).
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;

public interface ConversationService {
    void listConversations(Callback<List<Conversation>> callback, int offset, int count);

    void getConversations(Callback<List<Conversation>> callback, List<String> conversationIds);

    /** The conversation with this id; an exception when the engine holds none. */
    void getConversation(Callback<Conversation> callback, String conversationId);

    /** The same lookup; the engine holds its conversations in memory, so there is no server to ask. */
    default void getConversation(Callback<Conversation> callback, String conversationId, boolean fromServer) {
        getConversation(callback, conversationId);
    }
}
