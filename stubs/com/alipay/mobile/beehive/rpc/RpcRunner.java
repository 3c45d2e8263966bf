// Stand-in for the component library's RPC runner: runs the call on the calling thread (callers already run it
// off the main thread) and hands the response to the subscriber: success when its "success" field is true, else
// failure; a thrown exception goes to onException. A null response is left to the caller.
package com.alipay.mobile.beehive.rpc;

public class RpcRunner<T> {
    private final RpcRunnable<T> runnable;
    private final RpcSubscriber<T> subscriber;
    private final RpcTask rpcTask;

    public RpcRunner(RpcRunConfig runConfig, RpcRunnable<T> runnable, RpcSubscriber<T> subscriber, Object extra) {
        this.runnable = runnable;
        this.subscriber = subscriber;
        this.rpcTask = new RpcTask(runConfig);
        subscriber.attach(rpcTask);
    }

    public void start(Object... args) {
        T result;
        try {
            result = runnable.execute(args);
        } catch (Exception e) {
            subscriber.onException(e, rpcTask);
            return;
        }
        if (result == null) {
            return;
        }
        if (rpcTask.getRpcResultProcessor().isSuccess(result)) {
            subscriber.onSuccess(result);
        } else {
            subscriber.onFail(result);
        }
    }
}
