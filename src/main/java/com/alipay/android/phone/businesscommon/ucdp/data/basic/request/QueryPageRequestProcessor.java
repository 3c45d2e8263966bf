/*
 * Registers the page-query type with the task manager. Requests whose requestType matches become
 * CreativeDeliverTask instances carrying the weak Context reference, and accepts admits only that
 * task class to the queue. Apart from the type string, it behaves like the position-query
 * processor.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class QueryPageRequestProcessor implements RequestProcessor {
    private WeakReference<Context> contextRef;

    public final QueryPageRequestProcessor setContextRef(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        return this;
    }

    @Override
    public final String getType() {
        return "REQUEST_TYPE_QUERY_PAGE";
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
        // Other request types leave task.request unset.
        if (request instanceof DeliverRequest) {
            task.request = (DeliverRequest) request;
        }
        task.context = contextRef;
        return task;
    }
}
