package unnamed;

import android.content.Context;

import com.alibaba.wukong.im.Conversation;

/**
 * What a live page keeps of its group conversation: its id and title.
 */
public final class ConversationHelper {
    public final String conversationId;
    public final String title;

    private ConversationHelper(String conversationId, String title) {
        this.conversationId = conversationId;
        this.title = title;
    }

    public static ConversationHelper create(Context context, Conversation conversation) {
        return new ConversationHelper(conversation.conversationId(), conversation.title());
    }
}
