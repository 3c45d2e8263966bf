package unnamed;

import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM module's context: its message store, which is the engine's (the conversations it holds).
 */
public final class IMContext {

    private static final IMContext INSTANCE = new IMContext();
    private final MsgDbManager msgDbManager = new MsgDbManager();

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public MsgDbManager getMsgDbManager() {
        return msgDbManager;
    }

    public static final class MsgDbManager {

        /** The message of a conversation by id; null when the engine holds neither. */
        public MessageImpl getMessage(String cid, long mid) {
            ConversationImpl conversation = find(cid);
            Message message = conversation == null ? null : conversation.findMessage(mid);
            return message instanceof MessageImpl ? (MessageImpl) message : null;
        }

        /** Puts the message in place of the kept one with its id; false when there is none. */
        public boolean updateMessage(String cid, MessageImpl message) {
            ConversationImpl conversation = find(cid);
            return conversation != null && conversation.replaceMessage(message);
        }

        /** The conversation's latest messages, up to count, oldest first. */
        public List<Message> latestMessages(String cid, int count) {
            ConversationImpl conversation = find(cid);
            List<Message> messages = new ArrayList<>();
            if (conversation != null) {
                messages.addAll(conversation.messages());
            }
            return messages.subList(Math.max(0, messages.size() - count), messages.size());
        }

        private static ConversationImpl find(String cid) {
            ConversationService service = IMEngine.getIMService(ConversationService.class);
            return service instanceof ConversationServiceImpl ? ((ConversationServiceImpl) service).find(cid) : null;
        }
    }
}
