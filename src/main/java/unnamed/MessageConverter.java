package unnamed;

import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;

/**
 * Power-message packets to messages.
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
}
