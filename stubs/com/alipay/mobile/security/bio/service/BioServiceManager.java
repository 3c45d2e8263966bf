// Stand-in for the biometric SDK's service manager: the last one created is current; it keeps one service per class.
package com.alipay.mobile.security.bio.service;

import java.util.HashMap;
import java.util.Map;

public class BioServiceManager {
    private static BioServiceManager currentInstance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public BioServiceManager() {
        currentInstance = this;
    }

    public static BioServiceManager getCurrentInstance() {
        return currentInstance;
    }

    public synchronized <T> T getBioService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
