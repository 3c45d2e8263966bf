/*
 * Adapts an RpcRequestTask to the RPC runner's RpcRunnable interface: execute ignores its argument
 * array and returns whatever the task's executeRpc produces.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.mobile.beehive.rpc.RpcRunnable;

final class RpcRequestExecutor implements RpcRunnable {
    private final RpcRequestTask task;

    RpcRequestExecutor(RpcRequestTask rpcRequestTask) {
        this.task = rpcRequestTask;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcRunnable
    public final Object execute(Object[] args) {
        return this.task.executeRpc();
    }
}
