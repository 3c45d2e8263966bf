// Stand-in for the light-app runtime's page channel: one channel per name, delivering each published event to its
// subscribers and keeping the last sticky event for a later subscriber that asks for it.
package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UniqueChannel implements IUniqueChannel {

    private static final Map<String, UniqueChannel> CHANNELS = new HashMap<>();

    private final String name;
    private final Map<String, List<IUniSubscriber>> subscribers = new HashMap<>();
    private final Map<String, JSONObject> stickyEvents = new HashMap<>();

    private UniqueChannel(String name) {
        this.name = name;
    }

    public static synchronized UniqueChannel get(String name) {
        UniqueChannel channel = CHANNELS.get(name);
        if (channel == null) {
            channel = new UniqueChannel(name);
            CHANNELS.put(name, channel);
        }
        return channel;
    }

    @Override
    public void publish(String event, boolean sticky, JSONObject data) {
        List<IUniSubscriber> targets;
        synchronized (this) {
            if (sticky) {
                stickyEvents.put(event, data);
            }
            List<IUniSubscriber> list = subscribers.get(event);
            targets = list == null ? new ArrayList<IUniSubscriber>() : new ArrayList<>(list);
        }
        for (IUniSubscriber subscriber : targets) {
            subscriber.handleEvent(name, event, sticky, null, data);
        }
    }

    @Override
    public void subscribe(String event, boolean sticky, IUniSubscriber subscriber) {
        if (subscriber == null) {
            return;
        }
        boolean deliverSticky;
        JSONObject stickyData;
        synchronized (this) {
            List<IUniSubscriber> list = subscribers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(event, list);
            }
            if (!list.contains(subscriber)) {
                list.add(subscriber);
            }
            deliverSticky = sticky && stickyEvents.containsKey(event);
            stickyData = stickyEvents.get(event);
        }
        if (deliverSticky) {
            subscriber.handleEvent(name, event, true, null, stickyData);
        }
    }

    @Override
    public synchronized void unsubscribe(String event, IUniSubscriber subscriber) {
        List<IUniSubscriber> list = subscribers.get(event);
        if (list != null) {
            list.remove(subscriber);
        }
    }
}
