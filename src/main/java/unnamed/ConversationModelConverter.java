/*
 * Copies a conversation's id, title, type and unread count into a new DtConversationModel.
 */
package unnamed;

import com.alibaba.dingtalk.tango.im.model.DtConversationModel;
import com.alibaba.wukong.im.Conversation;

/** Turns IM conversations into the models Weex pages see. */
public final class ConversationModelConverter {
    /**
     * The class is used only through its static method, so no instances are made.
     */
    private ConversationModelConverter() {
    }

    /** Null for a null conversation. */
    public static DtConversationModel toConversationModel(Conversation conversation) {
        if (conversation == null) {
            return null;
        }
        DtConversationModel model = new DtConversationModel();
        model.cid = conversation.conversationId();
        model.title = conversation.title();
        model.type = conversation.type();
        // The unread count is copied when the conversion runs; later changes to the conversation
        // do not reach the model.
        model.unreadCount = conversation.unreadMessageCount();
        return model;
    }
}
