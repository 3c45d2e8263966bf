// Stand-in for the framework's service shortcut: the RPC proxy of an interface from the framework's RpcService.
package com.alipay.mobile.common.androidannotations;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

public class MicroServiceUtil {
    public static <T> T getRpcProxy(Class<T> clz) {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        return rpcService == null ? null : rpcService.getRpcProxy(clz);
    }
}
