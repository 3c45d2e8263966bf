/*
 * Keeps one process-wide, in-memory count of failed emotion replies per conversation id, reached
 * through SingletonHolder.getInstance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the emotion replies that failed, by conversation.
 */
public final class EmotionReplyManager {

    public static final class SingletonHolder {
        private static final EmotionReplyManager INSTANCE = new EmotionReplyManager();

        public static EmotionReplyManager getInstance() {
            return INSTANCE;
        }
    }

    private final Map<String, Integer> failures = new HashMap<>();

    public synchronized void onReplyFailed(String conversationId) {
        Integer count = failures.get(conversationId);
        // A first failure stores 1 and later ones add one; synchronized keeps concurrent calls
        // from losing an increment.
        failures.put(conversationId, count == null ? 1 : count + 1);
    }
}
