// Stand-in for the conference module's collaboration contract: who leads the collaborative view, and its listener.
package com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager;

import unnamed.CollaborativeSnapshot;

public interface ICollaborativeManager {
    CollaborativeSnapshot getSnapshot();

    void addListener(CollaborativeChangedListener listener);

    void removeListener(CollaborativeChangedListener listener);

    interface CollaborativeChangedListener {
        void onColChanged(CollaborativeSnapshot oldSnapshot, CollaborativeSnapshot newSnapshot);
    }

    /** Hears the collaborative mode change. */
    interface ModeChangeListener {
        void onModeChange(int mode);
    }
}
