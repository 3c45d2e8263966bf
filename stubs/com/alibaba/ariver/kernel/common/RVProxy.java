// Stand-in for the mini-app container's service proxy: services by type, per instance type; a service that was
// not set is the container's own stand-in service of that class (made once).
package com.alibaba.ariver.kernel.common;

import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;

import java.util.HashMap;
import java.util.Map;

public final class RVProxy {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    private RVProxy() {
    }

    public static <T> T get(Class<T> type) {
        return get(InstanceType.DINGTALK, type);
    }

    public static synchronized <T> T get(InstanceType instanceType, Class<T> type) {
        String key = instanceType + "/" + type.getName();
        Object service = SERVICES.get(key);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            SERVICES.put(key, service);
        }
        return type.cast(service);
    }

    public static synchronized <T> void set(Class<T> type, T service) {
        SERVICES.put(InstanceType.DINGTALK + "/" + type.getName(), service);
    }
}
