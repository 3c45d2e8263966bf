/*
 * Routes requests to tasks and runs them on a shared executor under the RequestQueue's concurrency
 * limit. post finds the processor whose type matches the request, has it create a task, and posts
 * processRequest to the TaskPoster, either immediately or after delayMillis. processRequest looks
 * the processor up again, offers the task to the queue with the processor's accepts check as
 * filter, and starts it only if admitted. Tasks report completion through finishTask or
 * onTaskFinished, which frees the queue slot so a waiting task can start.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.ConfigServiceHelper;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RequestTaskManager {

    /**
     * executor
     */
    private TaskPoster executor;

    /**
     * requestProcessorList
     */
    private List<RequestProcessor> processors = new ArrayList<>();

    /**
     * mRequestQueue
     */
    private RequestQueue queue;

    private final Handler callbackHandler = new Handler(Looper.getMainLooper());

    public RequestTaskManager() {
        // 读取最大活跃数
        ConfigServiceHelper.getInstance();
        // The active limit is read once here; later config changes do not reach this queue.
        int maxRpcCount = ConfigServiceHelper.getMaxRpcCount();
        queue = new RequestQueue().setMaxActive(maxRpcCount);
    }

    public final RequestTaskManager setExecutor(TaskPoster executor) {
        this.executor = executor;
        return this;
    }

    public final TaskPoster getExecutor() {
        return executor;
    }

    public final void setNeedWait(boolean needWait){
        queue.setNeedWait(needWait);
    }

    public final RequestTaskManager addProcessors(RequestProcessor... processors) {
        // Order matters: findProcessor returns the first processor whose type matches, so an
        // earlier one wins over a duplicate.
        this.processors.addAll(Arrays.asList(processors));
        return this;
    }

    /**
     * @param request
     */
    public final void post(TaskRequest request) {
        if (request == null) {
            UcdpLog.debug3("RequestTaskManager", "post request null");
            return;
        }
        UcdpLog.debug2("RequestTaskManager", request.context.traceId, "post AlertRpcRequest");
        // Unless setExecutor was called first, every post is logged and dropped.
        if (executor == null) {
            UcdpLog.info2("RequestTaskManager", request.context.traceId, "post AlertRpcRequest task fail,mTaskManager == null");
            return;
        }
        RequestProcessor processor = findProcessor(request.requestType);
        if (processor == null) {
            UcdpLog.info2("RequestTaskManager", request.context.traceId, "processRpcRequest fail,no requestProcessor,requestType=" + request.requestType);
            return;
        }
        TaskBase<?, ?, ?> task = processor.createTask(request);
        // Gives the task access to this manager and its callback handler.
        task.manager = this;

        if (request.delayMillis <= 0) {
            UcdpLog.debug2("RequestTaskManager", request.context.traceId, "processRpcRequest AlertRpcRequest task immediately");
            // Both paths run processRequest on the executor, not on the caller's thread.
            executor.post(() -> processRequest(task));
        } else {
            UcdpLog.debug2("RequestTaskManager", request.context.traceId, "post delayed AlertRpcRequest task");
            executor.postDelayed(() -> processRequest(task), request.delayMillis);
        }
    }

    private RequestProcessor getProcessor(TaskBase task) {
        if (task != null && task.request != null) {
            return findProcessor(task.request.requestType);
        } else {
            return null;
        }
    }

    /**
     * 查找task对应的processor
     *
     * @param requestType
     * @return
     */
    private RequestProcessor findProcessor(String requestType) {
        for (RequestProcessor processor : processors) {
            if (processor != null && StringUtils.equals(processor.getType(), requestType)) {
                return processor;
            }
        }
        return null;
    }

    private void processRequest(TaskBase task) {
        // A task whose processor received a request of the wrong type has no request and is
        // dropped here.
        if (task == null || task.request == null || task.request.context == null) {
            UcdpLog.info3("RequestTaskManager","processRpcRequest fail,request is null");
            return;
        }
        final ResourceContext2 context = task.request.context;
        RequestProcessor processor = findProcessor(task.request.requestType);
        if (processor == null) {
            UcdpLog.info2("RequestTaskManager", context.traceId, "processRpcRequest fail,no requestProcessor,requestType=" + task.request.requestType);
            return;
        }
        UcdpLog.info2("RequestTaskManager", context.traceId, "processRpcRequest AlertRpcRequest task");
        final RequestProcessor finalProcessor = processor;
        // The filter is checked only when the queue has room; a full queue parks the task without
        // applying it.
        final RequestQueue.TaskFilter filter = t -> {
            if (!finalProcessor.accepts(t)) {
                UcdpLog.info2("RequestTaskManager", t.request.context.traceId, "not needExcecute");
                return false;
            }
            return true;
        };
        // A false return means the task was parked for later or rejected; a parked task is started
        // by the queue itself.
        if (!queue.enqueue(task, filter)) {
            return;
        }
        task.start();
    }

    /**
     * onRequestCompleted
     *
     * @param task
     */
    public final void onTaskFinished(TaskBase task) {
        RequestProcessor processor = getProcessor(task);
        queue.onTaskFinished(task);

    }

    /**
     * Results of the tasks are handed over on the main thread.
     */
    public final Handler getCallbackHandler() {
        return callbackHandler;
    }

    /**
     * A task that has handed over its result ends here and frees its slot.
     */
    public final void finishTask(TaskBase task) {
        // Marking the task finished before freeing the slot means the next task starts only after
        // this one shows status 2.
        task.setFinished();
        onTaskFinished(task);
    }

    public final void reset() {
        for (RequestProcessor processor : processors) {
        }
        // Cancels active and waiting tasks and lifts needWait; tasks already posted to the
        // executor but not yet queued are untouched.
        queue.reset();
    }
}
