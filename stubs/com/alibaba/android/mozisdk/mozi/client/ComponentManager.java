// Stand-in for the media client's component registry: one component per class.
package com.alibaba.android.mozisdk.mozi.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentManager {
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public void addComponent(Object component) {
        components.put(component.getClass(), component);
    }

    public Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
