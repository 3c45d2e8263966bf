package unnamed;

import com.alibaba.wukong.idl.im.models.UpdateToViewAllModel;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Applies the messages of a sync batch to the engine before the batch is acked: each goes into its conversation
 * (a message from someone else that is new counts as unread); a conversation the engine does not hold yet is
 * created for its messages with the unread point the batch gives, and the engine is told of such "uid:uid" ones. A "read all" clears the unread counts of
 * conversations whose latest message is not newer. False when the engine is not started, so the batch is not acked.
 */
public final class MsgAckProcessor {

    private MsgAckProcessor() {
    }

    public static boolean process(Map<String, List<MessageImpl>> messagesMap,
                                  Map<String, List<MessageImpl>> absentConvMessagesMap,
                                  Map<String, List<Long>> receiverReadMessageMap,
                                  Map<String, List<Long>> messageViewMap,
                                  Map<String, Integer> absentConvList,
                                  MessageListener.DataType dataType,
                                  UpdateToViewAllModel updateToViewAllModel) {
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        if (!(service instanceof ConversationServiceImpl)) {
            return false;
        }
        ConversationServiceImpl engine = (ConversationServiceImpl) service;
        HashSet<String> absentEntrances = new HashSet<>();
        for (Map.Entry<String, List<MessageImpl>> entry : absentConvMessagesMap.entrySet()) {
            if (engine.find(entry.getKey()) == null) {
                if (EntranceUtils.parseEntranceId(entry.getKey()) > 0) {
                    absentEntrances.add(entry.getKey());
                }
                ConversationImpl conversation = new ConversationImpl(entry.getKey(), 1, entry.getKey());
                engine.put(conversation);
            }
        }
        apply(engine, messagesMap);
        apply(engine, absentConvMessagesMap);
        IMEngine.notifyEntranceConversationAbsent(absentEntrances);
        for (Map.Entry<String, Integer> entry : absentConvList.entrySet()) {
            ConversationImpl conversation = engine.find(entry.getKey());
            if (conversation != null && entry.getValue() != null) {
                conversation.mUnreadCount = entry.getValue();
            }
        }
        if (updateToViewAllModel != null) {
            long time = NumberParser.toLong(updateToViewAllModel.time);
            for (String cid : engine.conversationIds()) {
                Conversation conversation = engine.find(cid);
                if (conversation != null && (conversation.latestMessage() == null || conversation.latestMessage().createdAt() <= time)) {
                    conversation.resetUnreadCount();
                }
            }
        }
        return true;
    }

    private static void apply(ConversationServiceImpl engine, Map<String, List<MessageImpl>> messagesMap) {
        long userId = UserSession.getInstance().backgroundPlayAllowed();
        for (Map.Entry<String, List<MessageImpl>> entry : messagesMap.entrySet()) {
            ConversationImpl conversation = engine.find(entry.getKey());
            if (conversation == null) {
                continue;
            }
            for (MessageImpl message : entry.getValue()) {
                message.mConversation = conversation;
                if (!conversation.replaceMessage(message)) {
                    conversation.insertMessage(message);
                    if (message.senderId() != userId) {
                        conversation.mUnreadCount++;
                    }
                }
            }
        }
    }
}
