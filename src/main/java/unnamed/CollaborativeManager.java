/*
 * getInstance fetches the per-session instance through the base class's getManager and returns
 * null for a null session. The snapshot is held in a volatile field, so any thread reads the
 * latest reference. Listeners sit in a copy-on-write list, and addListener skips one that is
 * already present.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session's collaborative view: its current snapshot and the listeners told when it changes.
 */
public class CollaborativeManager extends BaseConfManager implements ICollaborativeManager {
    private final List<CollaborativeChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile CollaborativeSnapshot snapshot;

    public static CollaborativeManager getInstance(IConfSession session) {
        return session == null ? null : getManager(session, CollaborativeManager.class);
    }

    @Override
    public CollaborativeSnapshot getSnapshot() {
        return snapshot;
    }

    @Override
    public void addListener(CollaborativeChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(CollaborativeChangedListener listener) {
        listeners.remove(listener);
    }
}
