package unnamed;

import com.alibaba.wukong.im.Conversation;

import java.util.HashMap;
import java.util.Map;

/** The chat's click events, with the conversation's id beside the event's own properties. */
public final class ChatTracker {

    private ChatTracker() {
    }

    public static void trackEvent(Conversation conversation, String event, String name, Map<String, String> params) {
        Map<String, String> props = new HashMap<>(params);
        props.put("event", event);
        if (conversation != null) {
            props.put("cid", conversation.conversationId());
        }
        SpmTracker.getInstance().ctrlClicked(name, props);
    }
}
