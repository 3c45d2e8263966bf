package unnamed;

import com.alibaba.wukong.im.conversation.ConversationImpl;

/**
 * Burn-after-reading conversations: when one is cleared (by this user or the other side) its messages go at once,
 * and its unread count with them.
 */
public final class BurnMessageHandler {

    private BurnMessageHandler() {
    }

    public static void onConversationCleared(ConversationImpl conversation, boolean isSelf, boolean isSync) {
        IMContext.getInstance().getMsgDbManager().clearMessages(conversation.conversationId(), 0L);
        conversation.resetUnreadCount();
        ImLog.info("BurnMessage", "cleared ", conversation.conversationId(), " by self=", isSelf, " sync=", isSync);
    }
}
