package unnamed;

import com.alibaba.wukong.im.Conversation;

/**
 * The key that names a conversation in send statistics: its id and type; null without a conversation.
 */
public final class ConversationKeyBuilder {

    public static String build(Conversation conversation) {
        return conversation == null ? null : conversation.conversationId() + "_" + conversation.type();
    }
}
