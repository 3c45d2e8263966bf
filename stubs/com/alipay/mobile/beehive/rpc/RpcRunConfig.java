// Stand-in for the component library's RPC runner: how one call runs (operation, response type, content mode).
package com.alipay.mobile.beehive.rpc;

public class RpcRunConfig {
    public String operationType;
    public Class<?> responseType;
    public String contentMode;
}
