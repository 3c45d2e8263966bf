// Stand-in for the IM engine's entry point. The engine is not here: the signed-in uid is the auth service's open
// id, and the engine's services are the ones registered for their type (none by default).
package com.alibaba.wukong.im;

import com.alibaba.wukong.auth.AuthService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IMEngine {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private IMEngine() {
    }

    public static long getUid() {
        return AuthService.getInstance().getOpenId();
    }

    public static <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The service registered for the type; null when there is none. */
    public static <T> T getIMService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
