/*
 * Converts each MessageModel in a synced conversation's data into a MessageImpl tied to the given
 * conversation, keeping the list's order.
 */
package unnamed;

import com.alibaba.wukong.idl.im.models.MessageModel;
import com.alibaba.wukong.idl.im.models.SyncConversationDataModel;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.List;

/** The messages of a synced conversation's data, as the engine's messages. */
public final class ConvMessageBuilder {

    public List<MessageImpl> buildMessages(SyncConversationDataModel model, ConversationImpl conversation) {
        List<MessageImpl> messages = new ArrayList<>();
        if (model.messages != null) {
            // Read once before the loop and passed as the user id to every conversion; it is not
            // read at all when there are no messages.
            long userId = UserSession.getInstance().backgroundPlayAllowed();
            for (MessageModel messageModel : model.messages) {
                MessageImpl message = MessageConverter.toMessage(messageModel, userId, conversation);
                // Models that the converter returns null for are dropped, so the result can be
                // shorter than model.messages; it is empty, never null, when messages is null.
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }
}
