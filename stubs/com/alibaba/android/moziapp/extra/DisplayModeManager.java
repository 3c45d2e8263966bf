// Stand-in for the meeting app's display-mode holder: how a session's video is laid out, and who hears a change.
package com.alibaba.android.moziapp.extra;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseConfManager;

public class DisplayModeManager extends BaseConfManager {
    public enum DisplayMode {
        Speaker, Pager
    }

    public interface DisplayModeListener {
        void onDisplayModeChange(DisplayMode displayMode);
    }

    private final List<DisplayModeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile DisplayMode displayMode = DisplayMode.Speaker;

    public static DisplayModeManager get(IConfSession session) {
        return getManager(session, DisplayModeManager.class);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode;
            for (DisplayModeListener listener : listeners) {
                listener.onDisplayModeChange(displayMode);
            }
        }
    }

    public void addDisplayModeListener(DisplayModeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDisplayModeListener(DisplayModeListener listener) {
        listeners.remove(listener);
    }
}
