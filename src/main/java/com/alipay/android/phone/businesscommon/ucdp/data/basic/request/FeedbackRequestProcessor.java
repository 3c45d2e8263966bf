/*
 * Registers feedback handling with the task manager. Its type string is matched against a
 * request's requestType, and createTask wraps the request in a CreativeFeedbackTask carrying the
 * weak Context reference. accepts lets the queue admit only such tasks.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class FeedbackRequestProcessor implements RequestProcessor {
    private WeakReference<Context> contextRef;

    public final FeedbackRequestProcessor setContextRef(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
        return this;
    }

    @Override
    public final String getType() {
        return "REQUEST_TYPE_FEEDBACK";
    }

    @Override
    public final boolean accepts(TaskBase task) {
        if (!(task instanceof CreativeFeedbackTask)) {
            return false;
        }
        return true;
    }

    @Override
    public final TaskBase createTask(TaskRequest request) {
        CreativeFeedbackTask task = new CreativeFeedbackTask();
        // A request of another type leaves task.request unset.
        if (request instanceof FeedbackRequest) {
            task.request = (FeedbackRequest) request;
        }
        task.context = contextRef;
        return task;
    }
}
