/*
 * Runs one data request as a remote call and hands the outcome back to the scheduler's callback
 * handler. The base class invokes onPrepare and startRequest; startRequest builds an RpcRunner
 * whose runnable calls executeRpc and whose subscriber routes success, failure and exceptions to
 * the deliver methods. Each deliver method ends execution, then posts a subclass callback
 * (onSuccess2, onResult or handleFailure) and a finish notice to the handler. Cancellation is
 * checked before the call, on every subscriber callback and again inside each posted runnable. The
 * subscriber receives the context only while the weak reference still holds it.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.ucdp.api.UCDPFailInfo;
import com.alipay.android.phone.businesscommon.ucdp.util.TaskExecutorManager;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;

import java.lang.ref.WeakReference;

public abstract class RpcRequestTask<Param, Request extends TaskRequest<Param>, Response> extends BaseRequestTask<Param, Request, Response> {
    /**
     * Held weakly and read once per startRequest; if unset or already cleared, the subscriber is
     * created with a null context.
     */
    public WeakReference<Context> context;

    /**
     * Called by RpcRequestExecutor during the RPC run. A null from queryLocal, or a cancellation
     * detected before the query, yields null and closes the task here rather than in the
     * subscriber.
     */
    final Object executeRpc() {
        UcdpLog.info("RpcRequestTask", this.playerController.getRequestInfo().requestId, "execute rpc,requestParam=" + ((Object) this.playerController.getParam()));
        onExecuteStart();
        if (isCancelled()) {
            UcdpLog.info("RpcRequestTask", this.playerController.getRequestInfo().requestId, "cancel request");
            onCancelled();
            return null;
        }
        Object responsePb = queryLocal(this.playerController.getParam());
        if (responsePb == null) {
            UcdpLog.warnWithId("RpcRequestTask", this.playerController.getRequestInfo().requestId, "responsePb==null");
            // Delivers a null result, so onResult(null) runs and the task finishes with
            // success=false.
            deliverResponse(null);
        }
        return responsePb;
    }

    @Override // com.alipay.android.phone.businesscommon.ucdp.data.basic.request.BaseRequestTask
    protected final void onPrepare() {
        // Builds the controller lazily and only once; later prepares reuse the existing one.
        if (this.playerController == null) {
            initRequest();
        }
    }

    @Override // com.alipay.android.phone.businesscommon.ucdp.data.basic.request.BaseRequestTask
    protected final void postToExecutor(Runnable runnable) {
        TaskExecutorManager.getInstance().submitRpc(runnable);
    }

    @Override // com.alipay.android.phone.businesscommon.ucdp.data.basic.request.BaseRequestTask
    protected final void startRequest() {
        // Without a controller there is no parameter to send, so the task ends at once as
        // unsuccessful.
        if (this.playerController == null) {
            onExecuteEnd();
            notifyFinish(false);
            return;
        }
        RpcRunConfig createRunConfig = createRunConfig();
        WeakReference<Context> weakReference = this.context;
        // The parameter is passed as the single start argument, although RpcRequestExecutor
        // ignores the array and executeRpc reads the parameter from the controller itself.
        new RpcRunner(createRunConfig, new RpcRequestExecutor(this), new RpcSubscriber<Response>(weakReference != null ? weakReference.get() : null) {
            @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
            public final void onSuccess(Response responsepb) {
                UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "onDataSuccess IN");
                // A state of 2 means the task already ended (the log says "task has been
                // finished"), so late callbacks deliver nothing.
                if (RpcRequestTask.this.getState() == 2) {
                    UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "task has been finished");
                } else if (RpcRequestTask.this.isCancelled()) {
                    RpcRequestTask.this.cancelTask();
                } else {
                    super.onSuccess(responsepb);
                    // Both paths let the default subscriber handling run first; an empty result
                    // goes through onResult and finishes with success=false, a full one through
                    // onSuccess2 with success=true.
                    if (RpcRequestTask.this.isResultEmpty(responsepb)) {
                        UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "rpc response success,but responsePB.result is null");
                        RpcRequestTask.this.deliverResponse(responsepb);
                        return;
                    }
                    RpcRequestTask.this.deliverSuccess(responsepb);
                }
            }

            @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
            public final void onFail(Response responsepb) {
                UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "onFail IN");
                if (RpcRequestTask.this.getState() == 2) {
                    UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "task has been finished");
                    return;
                }
                if (!RpcRequestTask.this.isCancelled()) {
                    // UI handling runs only when request info exists; delivery to onResult below
                    // happens either way.
                    if (RpcRequestTask.this.hasRequestInfo()) {
                        RpcRunConfig runConfig = getRpcTask().getRunConfig();
                        // For the "content_not_exist" content mode the default failure handling is
                        // replaced by a warning built from the converted result text, shown only
                        // if a UI processor is present.
                        if (runConfig == null || !TextUtils.equals(runConfig.contentMode, "content_not_exist")) {
                            super.onFail(responsepb);
                        } else {
                            String convertResultText = getRpcTask().getRpcResultProcessor().convertResultText(responsepb);
                            if (getRpcUiProcessor() != null) {
                                getRpcUiProcessor().showWarn(convertResultText, null);
                            }
                        }
                    }
                    RpcRequestTask.this.deliverResponse(responsepb);
                    return;
                }
                RpcRequestTask.this.cancelTask();
            }

            @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
            public final void onException(Exception exc, RpcTask rpcTask) {
                UcdpLog.infoWithError("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "onException", exc);
                if (RpcRequestTask.this.getState() == 2) {
                    UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController.getRequestInfo().requestId, "task has been finished");
                } else if (RpcRequestTask.this.isCancelled()) {
                    RpcRequestTask.this.onCancelled();
                } else {
                    if (RpcRequestTask.this.hasRequestInfo()) {
                        super.onException(exc, rpcTask);
                    }
                    RpcRequestTask.this.deliverException(exc);
                }
            }
        }, null).start(new Object[]{this.playerController.getParam()});
    }

    /**
     * Override point for per-request run settings; the default is a plain DefaultRpcRunConfig.
     */
    protected RpcRunConfig createRunConfig() {
        return new DefaultRpcRunConfig();
    }

    /**
     * False when there is no controller or the controller has no request info; gates the default
     * UI handling in onFail and onException.
     */
    protected boolean hasRequestInfo() {
        if (this.playerController == null) {
            return false;
        }
        return this.playerController.getRequestInfo() != null;
    }

    /**
     * Wraps the exception in a UCDPFailInfo where only the exception field is set, and passes it
     * to the subclass.
     */
    private void reportFailure(Exception e) {
        UCDPFailInfo failInfo = new UCDPFailInfo();
        failInfo.exception = e;
        handleFailure(failInfo);
    }

    protected abstract void handleFailure(UCDPFailInfo failInfo);

    protected abstract boolean isResultEmpty(Response response);

    protected abstract void onResult(Response response);

    protected abstract void onSuccess2(Response response);

    /**
     * onExecuteEnd runs immediately on the calling thread; if there is no scheduler or handler,
     * nothing is posted, so neither onSuccess2 nor the finish notice ever runs.
     */
    public final void deliverSuccess(final Response response) {
        onExecuteEnd();
        if (this.scheduler == null || this.scheduler.getCallbackHandler() == null) {
            return;
        }
        this.scheduler.getCallbackHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Rechecked on the handler because the task can be cancelled between posting and
                // running.
                if (RpcRequestTask.this.isCancelled()) {
                    RpcRequestTask.this.cancelTask();
                    return;
                }
                RpcRequestTask.this.onSuccess2(response);
                RpcRequestTask.this.notifyFinish(true);
            }
        });
    }

    /**
     * Same flow as deliverSuccess, but calls onResult and finishes with success=false; used for
     * empty, null and failed responses.
     */
    public final void deliverResponse(final Response response) {
        onExecuteEnd();
        if (this.scheduler == null || this.scheduler.getCallbackHandler() == null) {
            return;
        }
        this.scheduler.getCallbackHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (RpcRequestTask.this.isCancelled()) {
                    RpcRequestTask.this.cancelTask();
                    return;
                }
                RpcRequestTask.this.onResult(response);
                RpcRequestTask.this.notifyFinish(false);
            }
        });
    }

    /**
     * Exception path: a cancellation seen on the handler goes to onCancelled, otherwise the
     * failure reaches handleFailure and the task finishes unsuccessfully.
     */
    public final void deliverException(final Exception exc) {
        onExecuteEnd();
        if (this.scheduler == null || this.scheduler.getCallbackHandler() == null) {
            return;
        }
        this.scheduler.getCallbackHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (RpcRequestTask.this.isCancelled()) {
                    RpcRequestTask.this.onCancelled();
                    return;
                }
                RpcRequestTask.this.reportFailure(exc);
                RpcRequestTask.this.notifyFinish(false);
            }
        });
    }

    @Override // com.alipay.android.phone.businesscommon.ucdp.data.basic.request.BaseRequestTask
    public final void onCancelled() {
        UcdpLog.info("RpcRequestTask", this.playerController == null ? null : this.playerController.getRequestInfo().requestId, "onCancelled");
        onExecuteEnd();
        notifyFinish(false);
    }

    public final void cancelTask() {
        onCancelled();
    }

    /**
     * Posts a separate runnable, so finishTask runs on a later handler turn after the result
     * callback; the flag is only logged and finishTask is called for both outcomes.
     */
    private void notifyFinish(final boolean success) {
        if (this.scheduler == null || this.scheduler.getCallbackHandler() == null) {
            return;
        }
        this.scheduler.getCallbackHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                UcdpLog.info("RpcRequestTask", RpcRequestTask.this.playerController == null ? null : RpcRequestTask.this.playerController.getRequestInfo().requestId, "onFinish, success=".concat(String.valueOf(success)));
                RpcRequestTask.this.scheduler.finishTask(RpcRequestTask.this);
            }
        });
    }
}
