package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.concurrent.Executor;

/**
 * A call of the IM module run on an executor: onExecuteRpc does the work and answers the callback it is handed;
 * with afterRpc set, onAfterRpc may rework that answer (an error code "408" counts as a timeout) before the
 * task's callback gets it on the main thread.
 */
public abstract class ImRpcTask {

    private final Callback callback;
    private final boolean afterRpc;
    private final Executor executor;

    public ImRpcTask(Callback callback, boolean afterRpc, Executor executor) {
        this.callback = callback;
        this.afterRpc = afterRpc;
        this.executor = executor;
    }

    public final void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                onExecuteRpc(null, new Callback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        RpcResult result = new RpcResult();
                        result.success = true;
                        result.data = data;
                        finish(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        RpcResult result = new RpcResult();
                        result.errorCode = code;
                        result.errorMsg = reason;
                        result.timeout = "408".equals(code);
                        finish(result);
                    }
                });
            }
        });
    }

    public abstract void onExecuteRpc(Object param, Callback callback);

    public RpcResult onAfterRpc(RpcResult result) {
        return result;
    }

    @SuppressWarnings("unchecked")
    private void finish(RpcResult result) {
        if (afterRpc) {
            result = onAfterRpc(result);
        }
        if (result.success) {
            CallbackUtils.onSuccess(callback, result.data);
        } else {
            CallbackUtils.onException(callback, result.errorCode, result.errorMsg);
        }
    }
}
