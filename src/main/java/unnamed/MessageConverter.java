package unnamed;

import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;
import com.alibaba.wukong.idl.im.models.BaseMessageModel;
import com.alibaba.wukong.idl.im.models.MessageModel;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

/**
 * Power-message packets to messages, and synced IM messages (the engine's IDL models) to the engine's messages.
 */
public final class MessageConverter {

    /** The packet's message in an envelope; null for a packet without a type or topic, which no page can take. */
    public static MessageEnvelope<BaseMessage> convert(MessagePacket packet, String subBiz, String bizType) {
        if (packet == null || packet.type == 0 || packet.topic == null) {
            return null;
        }
        BaseMessage message = new BaseMessage();
        message.type = packet.type;
        message.topic = packet.topic;
        message.messageId = packet.messageId;
        message.timestamp = packet.timestamp;
        message.data = packet.data == null ? new byte[0] : packet.data;
        return new MessageEnvelope<>(subBiz, bizType, message);
    }

    /** Null for a model without its base message or id. */
    public static MessageImpl toMessage(MessageModel model, long userId, ConversationImpl conversation) {
        if (model == null || model.baseMessage == null || model.baseMessage.messageId == null) {
            return null;
        }
        BaseMessageModel base = model.baseMessage;
        MessageImpl message = new MessageImpl();
        message.mMid = base.messageId;
        message.mLocalId = base.uuid;
        message.mCreatedAt = NumberParser.toLong(base.createdAt);
        message.mSenderId = base.openIdEx == null ? 0L : NumberParser.toLong(base.openIdEx.openId);
        message.mConversation = conversation;
        message.mContent = toMessageContent(base, base.conversationId);
        message.mStatus = message.mSenderId == userId ? MessageImpl.MessageStatus.SENT : MessageImpl.MessageStatus.OFFLINE;
        return message;
    }

    /** A text content for text (type 1), else a content of the model's type; null without content. */
    public static MessageContent toMessageContent(BaseMessageModel base, String cid) {
        if (base == null || base.content == null) {
            return null;
        }
        final int type = NumberParser.toInt(base.content.contentType);
        final String text = base.content.text;
        if (type == 1) {
            return new MessageContent.TextContent() {
                @Override
                public String text() {
                    return text;
                }

                @Override
                public int type() {
                    return type;
                }
            };
        }
        return new MessageContent() {
            @Override
            public int type() {
                return type;
            }
        };
    }
}
