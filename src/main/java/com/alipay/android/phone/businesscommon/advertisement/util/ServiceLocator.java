package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * Finds the framework's services and RPC proxies for the ad module by their interface name.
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

    /** The RPC proxy of a server interface, or null without the framework's RPC service. */
    public static <T> T getRpcProxy(Class<T> clz) {
        RpcService rpcService = findService(RpcService.class);
        return rpcService == null ? null : rpcService.getRpcProxy(clz);
    }
}
