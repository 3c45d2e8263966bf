/*
 * Builds a JSON object that describes a message for statistics. It holds the scene, the message
 * and sender ids, the conversation id and type, and the current user id, with each id stored as a
 * string.
 */
package unnamed;

import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.statistic.IMCoolAppStatistic;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageStatistics {
    public static JSONObject buildStatisticsJson(Message message) {
        JSONObject result = new JSONObject();
        try {
            result.put("bizScene", IMCoolAppStatistic.CoolAppScene.IM.typeValue);
            result.put("mid", String.valueOf(message.messageId()));
            result.put("senderId", String.valueOf(message.senderId()));
            Conversation conversation = message.conversation();
            // When the message has no conversation, all conversation fields are left out.
            if (conversation != null) {
                boolean singleChat = ConversationUtils.isSingleChat(conversation.conversationId());
                // receiverId is set only for single chats. It is a one-element array holding the
                // peer id as a number.
                if (singleChat) {
                    long peerId = conversation.getPeerId();
                    JSONArray receiverArray = new JSONArray();
                    receiverArray.put(peerId);
                    result.put("receiverId", receiverArray);
                }
                result.put("cid", String.valueOf(conversation.conversationId()));
                result.put("isSingleConv", String.valueOf(singleChat ? 1 : 0));
            }
            result.put("currentLoggedUserId", String.valueOf(AppContextHolder.getInstance().playerController.getCurrentUid()));
            return result;
        } catch (Exception e) {
            return result;
        }
    }
}
