// Stand-in for the base library's in-process event bus: listeners registered per event name get each posted event.
package com.alibaba.android.dingtalkbase.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SimpleEventBus {
    private static final SimpleEventBus DEFAULT = new SimpleEventBus();
    private final Map<String, List<OnEventOccurListener>> listeners = new ConcurrentHashMap<>();

    public static SimpleEventBus getDefault() {
        return DEFAULT;
    }

    public void registerEventListener(String event, OnEventOccurListener listener) {
        List<OnEventOccurListener> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterEventListener(String event, OnEventOccurListener listener) {
        List<OnEventOccurListener> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void postEvent(String event, Object data) {
        List<OnEventOccurListener> list = listeners.get(event);
        if (list != null) {
            for (OnEventOccurListener listener : list) {
                listener.onEvent(event, data);
            }
        }
    }

    public interface OnEventOccurListener {
        void onEvent(String event, Object data);
    }
}
