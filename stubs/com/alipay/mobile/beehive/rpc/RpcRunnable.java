// Stand-in for the component library's RPC runner: the call a runner makes with its arguments.
package com.alipay.mobile.beehive.rpc;

public interface RpcRunnable<T> {
    T execute(Object... args);
}
