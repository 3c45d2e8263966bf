package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The pagers' mute state: each pager saves its own by key, and muted is the last one saved, the
 * state a new pager starts from.
 */
public final class MuteStateManager {

    private static final MuteStateManager INSTANCE = new MuteStateManager();

    public boolean muted;

    private final Map<Integer, Boolean> states = new HashMap<>();

    public static MuteStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setMuted(int key, boolean mute) {
        states.put(key, mute);
        muted = mute;
    }

    public synchronized void remove(int key) {
        states.remove(key);
    }
}
