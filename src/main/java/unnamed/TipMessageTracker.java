package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the conversation tips that a chat showed: each view is a "tip_message_view" event of the chat page.
 */
public final class TipMessageTracker {

    private static final TipMessageTracker INSTANCE = new TipMessageTracker();

    public static TipMessageTracker getInstance() {
        return INSTANCE;
    }

    public void view(String tipMsgId) {
        Map<String, String> props = new HashMap<>();
        props.put("tipMsgId", tipMsgId);
        SpmTracker.getInstance().customEvent("chat", "tip_message_view", props);
    }
}
