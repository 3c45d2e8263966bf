package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Finds the framework's services for the ad module by their interface name.
 */
public final class ServiceLocator {

    @SuppressWarnings("unchecked")
    public static <T> T findService(Class<T> clz) {
        return (T) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(clz.getName());
    }

    public static <T> T getService(Class<T> clz) {
        return findService(clz);
    }
}
