// Stand-in for the IM conversation server's RPC interface.
package com.alibaba.wukong.idl.im.client;

import com.alibaba.wukong.idl.im.models.ConversationModel;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

public interface IDLConversationService {

    /** The single chats ("entrance" conversations) of the signed-in user with each of these users. */
    void getEntranceConversations(List<Long> peerUids, RequestHandler<List<ConversationModel>> handler);
}
