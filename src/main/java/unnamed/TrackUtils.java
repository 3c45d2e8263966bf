package unnamed;

import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking of the chat screen: the click goes with its spm-d and the chat's type ("oto" for a single chat,
 * "mtm" otherwise).
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static void trackClick(Conversation conversation, String name, String spmD, Map<String, String> extras) {
        Map<String, String> props = extras == null ? new HashMap<String, String>() : new HashMap<>(extras);
        if (conversation != null) {
            props.put("chat_type", ConversationUtils.isSingleChat(conversation.conversationId()) ? "oto" : "mtm");
        }
        SpmTracker.getInstance().uploadClickPropsWithSpmD(null, name, props, spmD);
    }
}
