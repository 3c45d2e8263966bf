/*
 * Holds one shared list of live sessions and pushes each new list to the registered listeners as
 * soon as update receives it.
 */
package unnamed;

import com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The group lives running now, and the pages listening to them.
 */
public final class LiveSessionHub {

    public static final class Holder {
        private static final LiveSessionHub INSTANCE = new LiveSessionHub();

        public static LiveSessionHub getInstance() {
            return INSTANCE;
        }
    }

    public volatile List<LiveSession> liveSessions = new ArrayList<>();
    private final List<ILiveSessionChangedListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ILiveSessionChangedListener listener) {
        // Null and an already registered listener are ignored, so each listener is called once per
        // update.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ILiveSessionChangedListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the new list and hands it to every listener. */
    public void update(List<LiveSession> sessions) {
        // The caller's list is copied, and null becomes an empty list, so later edits to the
        // caller's list do not reach the hub. Every listener gets this same copy.
        liveSessions = sessions == null ? new ArrayList<LiveSession>() : new ArrayList<>(sessions);
        for (ILiveSessionChangedListener listener : listeners) {
            listener.onLiveSessionChanged(liveSessions);
        }
    }
}
