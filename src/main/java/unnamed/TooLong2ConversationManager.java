/*
 * Keeps a process-wide set of ids of conversations whose messages have been loaded; the set is
 * only added to, never cleared.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The "too long" conversations (ones sync skipped) whose messages have since been loaded. */
public final class TooLong2ConversationManager {

    private static final TooLong2ConversationManager INSTANCE = new TooLong2ConversationManager();

    /**
     * The concurrent backing map allows adds and lookups from any thread. Adding an id twice keeps
     * one entry, and a null id throws rather than being stored.
     */
    private final Set<String> loaded = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static TooLong2ConversationManager getInstance() {
        return INSTANCE;
    }

    public void onMessagesLoaded(String cid) {
        loaded.add(cid);
    }

    public boolean isLoaded(String cid) {
        return loaded.contains(cid);
    }
}
