package com.alipay.android.phone.businesscommon.ucdp.data;

import com.alipay.android.phone.businesscommon.ucdp.data.model.trace.RpcTimer;

import java.util.Map;

/**
 * The context one creative request carries through the pipeline: its ids, operation, extra
 * request info and the timer that marks its steps.
 */
public class ResourceContext2 {

    public String traceId;

    public String requestId;

    public String taskId;

    public String tag;

    public String operation;

    /** The RPC operation type the request runs under. */
    public String operationType;

    public Map<String, String> extInfo;

    public final RpcTimer timer = new RpcTimer();

    public ResourceContext2(String id) {
        this.traceId = id;
        this.requestId = id;
        this.taskId = id;
        this.tag = id;
        timer.mark("create");
    }

    public final void markStep(String step) {
        timer.mark(step);
    }
}
