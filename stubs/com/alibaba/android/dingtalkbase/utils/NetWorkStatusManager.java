// Stand-in for the base library's network watcher: keeps its listeners and tells them of network and long-link
// changes that the caller reports.
package com.alibaba.android.dingtalkbase.utils;

import java.util.ArrayList;
import java.util.List;

public class NetWorkStatusManager {
    public interface NetWorkStatusChangeListener {
        void onNetworkAvailable();

        void onNetworkFail();

        void onLwpConnect();

        void onLwpDisConnect();
    }

    private static final NetWorkStatusManager INSTANCE = new NetWorkStatusManager();

    private final List<NetWorkStatusChangeListener> listeners = new ArrayList<>();

    public static NetWorkStatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(NetWorkStatusChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(NetWorkStatusChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyNetworkChanged(boolean available) {
        List<NetWorkStatusChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (NetWorkStatusChangeListener listener : copy) {
            if (available) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkFail();
            }
        }
    }
}
