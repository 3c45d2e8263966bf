/*
 * Registers the position-query type. A matching request is wrapped in a CreativeDeliverTask, the
 * same task class the page-query processor builds, with the weak Context reference attached.
 * accepts admits only CreativeDeliverTask instances when the queue applies its filter.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class QueryPositionRequestProcessor implements RequestProcessor {
    private WeakReference<Context> contextRef;

    public final QueryPositionRequestProcessor setContextRef(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        return this;
    }

    @Override
    public final String getType() {
        return "REQUEST_TYPE_QUERY_POSITION";
    }

    @Override
    public final boolean accepts(TaskBase task) {
        if (!(task instanceof CreativeDeliverTask)) {
            return false;
        }
        return true;
    }

    @Override
    public final TaskBase createTask(TaskRequest request) {
        CreativeDeliverTask task = new CreativeDeliverTask();
        if (request instanceof DeliverRequest) {
            // A request that is not a DeliverRequest leaves task.request unset.
            task.request = (DeliverRequest) request;
        }
        task.context = contextRef;
        return task;
    }
}
