// Stand-in for the component library's RPC runner: receives a call's success, failure or exception. No UI is
// here, so the default handling shows nothing and getRpcUiProcessor() answers null.
package com.alipay.mobile.beehive.rpc;

import android.content.Context;

public class RpcSubscriber<T> {
    private RpcTask rpcTask;

    public RpcSubscriber(Context context) {
    }

    void attach(RpcTask rpcTask) {
        this.rpcTask = rpcTask;
    }

    public RpcTask getRpcTask() {
        return rpcTask;
    }

    public RpcUiProcessor getRpcUiProcessor() {
        return null;
    }

    public void onSuccess(T result) {
    }

    public void onFail(T result) {
    }

    public void onException(Exception exception, RpcTask rpcTask) {
    }

    /** Shows a call's warnings. */
    public interface RpcUiProcessor {
        void showWarn(String text, Object listener);
    }
}
