// Stand-in for the IM conversation server (not here): keeps the conversations put into it and answers entrance
// conversation queries from them.
package com.alibaba.wukong.idl.im.client;

import com.alibaba.wukong.idl.im.models.ConversationModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalConversationServer implements IDLConversationService {

    private final List<ConversationModel> conversations = new CopyOnWriteArrayList<>();

    public void putConversation(ConversationModel conversation) {
        conversations.add(conversation);
    }

    @Override
    public void getEntranceConversations(List<Long> peerUids, RequestHandler<List<ConversationModel>> handler) {
        List<ConversationModel> found = new ArrayList<>();
        for (ConversationModel conversation : conversations) {
            if (conversation.peerUid != null && peerUids.contains(conversation.peerUid)) {
                found.add(conversation);
            }
        }
        handler.onSuccess(found);
    }
}
