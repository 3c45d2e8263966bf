package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

/**
 * A task that runs one request through the request manager: the request it sends (with its param and
 * ids), the manager that hands its results over and frees its slot, and the steps it marks on the
 * request's timer.
 */
public abstract class BaseRequestTask<Param, Request extends TaskRequest<Param>, Result>
        extends TaskBase<Param, Request, Result> {

    protected Request playerController;

    protected RequestTaskManager scheduler;

    /**
     * Takes the request and the manager the task was posted by; called before the task runs.
     */
    protected final void initRequest() {
        playerController = request;
        scheduler = manager;
    }

    public final int getState() {
        return getStatus();
    }

    protected final void onExecuteStart() {
        if (request != null && request.context != null) {
            request.context.markStep("rpc_start");
        }
    }

    protected final void onExecuteEnd() {
        if (request != null && request.context != null) {
            request.context.markStep("rpc_end");
        }
    }
}
