package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;

/**
 * One request handed to RequestTaskManager: its type picks the processor, its param is what the
 * task sends.
 */
public class TaskRequest<Param> {

    public String requestType;

    public ResourceContext2 context;

    public long delayMillis;

    public Param param;

    public final ResourceContext2 getContext() {
        return context;
    }

    public final Param getParam() {
        return param;
    }

    /** The context's ids (requestId, traceId) name the request in the logs. */
    public final ResourceContext2 getRequestInfo() {
        return context;
    }
}
