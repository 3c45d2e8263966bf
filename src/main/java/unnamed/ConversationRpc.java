/*
 * Turns the server's list of conversation models into engine ConversationImpl objects and hands
 * them to a wukong Callback. EntranceConversationsCallback is an inner class, so it can only be
 * created through an enclosing ConversationRpc instance.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.idl.im.models.ConversationModel;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/** The IM module's conversation RPC: the conversation server's answers as the engine's conversations. */
public final class ConversationRpc {

    /** Hands the fetched entrance conversations on as the engine's conversations. */
    public final class EntranceConversationsCallback implements RequestHandler<List<ConversationModel>> {

        private final Callback<List<ConversationImpl>> callback;

        public EntranceConversationsCallback(Callback<List<ConversationImpl>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<ConversationModel> models) {
            List<ConversationImpl> conversations = new ArrayList<>();
            if (models != null) {
                for (ConversationModel model : models) {
                    // Null entries and entries without a conversation id are skipped; a null list
                    // yields an empty list, which is still passed to onSuccess.
                    if (model != null && model.conversationId != null) {
                        // The type, tag and peer uid go through NumberParser before they are
                        // stored.
                        ConversationImpl conversation = new ConversationImpl(model.conversationId,
                                NumberParser.toInt(model.type), model.title);
                        conversation.mTag = NumberParser.toLong(model.tag);
                        conversation.mPeerId = NumberParser.toLong(model.peerUid);
                        // The entrance id is set to the peer id itself.
                        conversation.mEntranceId = conversation.mPeerId;
                        conversations.add(conversation);
                    }
                }
            }
            callback.onSuccess(conversations);
        }

        @Override
        public void caught(Exception error, Throwable cause) {
            // Failure reaches the callback through CallbackUtils, with a fixed code and the
            // error's text; the cause is not passed on.
            CallbackUtils.onException(callback, "101001", String.valueOf(error));
        }
    }
}
