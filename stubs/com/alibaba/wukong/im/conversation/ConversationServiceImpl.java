// Stand-in for the IM engine's conversation service: the conversations the engine holds, in memory, answered from
// there (the IM server is not here).
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConversationServiceImpl implements ConversationService {

    private final Map<String, ConversationImpl> conversations = new ConcurrentHashMap<>();

    /** Keeps a conversation that sync or a create brought to the engine. */
    public void put(ConversationImpl conversation) {
        conversations.put(conversation.conversationId(), conversation);
    }

    /** Drops a conversation (hidden or cleared away); the one dropped, or null. */
    public ConversationImpl remove(String conversationId) {
        return conversationId == null ? null : conversations.remove(conversationId);
    }

    /** The ids of the kept conversations. */
    public List<String> conversationIds() {
        return new ArrayList<>(conversations.keySet());
    }

    /** The kept conversation with this id, or null. */
    public ConversationImpl find(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    @Override
    public void getConversation(Callback<Conversation> callback, String conversationId) {
        Conversation conversation = conversationId == null ? null : conversations.get(conversationId);
        if (conversation == null) {
            CallbackUtils.onException(callback, "404", "conversation not found");
        } else {
            CallbackUtils.onSuccess(callback, conversation);
        }
    }

    /** The conversations with these ids that the engine holds, in the given order. */
    @Override
    public void getConversations(Callback<List<Conversation>> callback, List<String> conversationIds) {
        List<Conversation> found = new ArrayList<Conversation>();
        for (String conversationId : conversationIds) {
            Conversation conversation = find(conversationId);
            if (conversation != null) {
                found.add(conversation);
            }
        }
        CallbackUtils.onSuccess(callback, found);
    }

    /** The newest conversations first (by their latest message), count of them from offset. */
    @Override
    public void listConversations(Callback<List<Conversation>> callback, int offset, int count) {
        List<Conversation> all = new ArrayList<Conversation>(conversations.values());
        Collections.sort(all, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }
        });
        int from = Math.min(Math.max(offset, 0), all.size());
        CallbackUtils.onSuccess(callback, new ArrayList<>(all.subList(from, from + Math.min(count, all.size() - from))));
    }

    private static long time(Conversation conversation) {
        Message latest = conversation.latestMessage();
        return latest == null ? 0L : latest.createdAt();
    }
}
