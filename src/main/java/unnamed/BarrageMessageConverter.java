/*
 * Filters IM messages down to the text messages of one conversation, keeping their input order.
 * Each becomes a BarrageMessage whose content is the text, prefixed with the sender's nick when
 * senderNicks has one, and whose timestamp is the message's creation time.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A group's IM text messages as the comments of its live: "nick: text" where the sender's nick is known.
 */
public final class BarrageMessageConverter {

    public static List<BarrageMessage> convert(String cid, Map<Long, String> senderNicks, List<Message> messages) {
        List<BarrageMessage> list = new ArrayList<>();
        // A null list gives an empty result, not null.
        if (messages == null) {
            return list;
        }
        for (Message message : messages) {
            if (message == null || !(message.messageContent() instanceof MessageContent.TextContent)) {
                continue;
            }
            // A message is dropped only when both its conversation and cid are known and differ; a
            // null cid keeps every conversation.
            if (message.conversation() != null && cid != null && !cid.equals(message.conversation().conversationId())) {
                continue;
            }
            String text = ((MessageContent.TextContent) message.messageContent()).text();
            String nick = senderNicks == null ? null : senderNicks.get(message.senderId());
            BarrageMessage barrage = new BarrageMessage();
            barrage.liveContent = nick == null ? text : nick + ": " + text;
            barrage.timestamp = message.createdAt();
            list.add(barrage);
        }
        return list;
    }
}
