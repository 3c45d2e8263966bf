/*
 * Base of a request task. start calls onPrepare and posts runnable through the subclass's
 * executor; runnable either reports cancellation or marks the task running and starts the request.
 * status moves from 0 to 1 (running) to 2 (finished), and cancel only sets a flag that is read
 * when runnable runs.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskBase<Param, Request extends TaskRequest<Param>, Result> {

    /**
     * manager
     */
    public RequestTaskManager manager;

    public Request request;

    private final AtomicInteger status = new AtomicInteger(0);

    private final AtomicBoolean cancelled = new AtomicBoolean();

    public Runnable runnable = () -> {
        // Cancellation is checked at run time, so a task cancelled after start still ends in
        // onCancelled.
        if (isCancelled()) {
            onCancelled();
            setFinished();
            return;
        }
        setRunning();
        startRequest();
    };

    public final void start() {
        onPrepare();
        postToExecutor(runnable);
    }

    public final void cancel() {
        this.cancelled.set(true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final void setFinished() {
        status.set(2);
    }

    public final int getStatus() {
        return status.get();
    }

    public final void setRunning() {
        status.set(1);
    }

    protected abstract void onPrepare();

    protected abstract void postToExecutor(Runnable runnable);

    protected abstract void startRequest();

    protected abstract Result queryLocal(Param param);

    public abstract void onCancelled();
}
