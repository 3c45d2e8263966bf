// Stand-in for the H5 container's event handler service (host): hands out its IPC proxies to the main process.
package com.alipay.mobile.h5container.service;

public interface H5EventHandlerService {

    <T> T getIpcProxy(Class<T> clz);
}
