/*
 * Limits how many request tasks run at once and holds the rest until a slot opens. enqueue admits
 * a task to the active set or parks it in the waiting queue. onTaskFinished frees the slot and
 * activateNext starts one waiting task, as does lifting needWait. reset cancels every active and
 * waiting task.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.util.MonitorReporter;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 请求队列维护
 */

public final class RequestQueue  {

    /**
     * 最大活跃数
     */
    private int maxActive = 1;

    /**
     * needWait
     */
    private boolean needWait = false;

    /**
     * 当前执行的任务
     */
    private final ConcurrentLinkedQueue<TaskBase> activeTasks = new ConcurrentLinkedQueue<>();

    /**
     * 验证是否执行任务用
     */
    interface TaskFilter {
        boolean accept(TaskBase task);
    }

    public final RequestQueue setMaxActive(int maxActive) {
        this.maxActive = maxActive;
        return this;
    }

    /**
     * Waiting tasks are started by activateNext without passing through any filter.
     */
    private final ConcurrentLinkedQueue<TaskBase> waitingTasks = new ConcurrentLinkedQueue<>();

    public final void setNeedWait(boolean needWait) {
        UcdpLog.debug3("RequestQueue", "setNeedWait needWait: " + needWait);
        this.needWait = needWait;
        if (!needWait) {
            activateNext();
        }
    }

    /**
     * 取task执行
     *
     * @param task
     * @param filter
     * @return
     */
    public final boolean enqueue(TaskBase task, TaskFilter filter) {
        final ResourceContext2 context = task.request.context;
        // A full queue parks the task and returns false, so the caller must not start it;
        // activateNext starts it later.
        if (isFull()) {
            context.markStep("enter_rpc_queue");
            waitingTasks.add(task);
            return false;
        }
        // A rejected task is neither active nor waiting, so it is dropped.
        if (!filter.accept(task)) {
            return false;
        }
        activeTasks.offer(task);
        return true;
    }

    private boolean isFull() {
        if (needWait) {
            UcdpLog.info3("RequestQueue", "request need wait");
            return true;
        } else {
            // Example: with maxActive 1, a single active task makes the queue full.
            boolean result = activeTasks.size() >= maxActive;
            if (result) {
                UcdpLog.info3("RequestQueue", "isActiveTaskListFull");
            }
            return result;
        }
    }

    /**
     * 任务取队列执行
     */
    private void activateNext() {
        if (isFull()) {
            return;
        }
        // Only one task starts per call. With maxActive 2 and three tasks waiting, lifting
        // needWait starts one; the others start as running tasks finish.
        TaskBase nextTask = waitingTasks.poll();
        if (nextTask == null) {
            return;
        }
        activeTasks.offer(nextTask);
        final ResourceContext2 context = nextTask.request.context;
        context.markStep("out_rpc_queue");
        // The reported wait is the context timer's elapsed time at activation.
        MonitorReporter.reportRpcQueueWait(context.timer.elapsedMillis());
        nextTask.start();
    }

    public final void onTaskFinished(TaskBase task) {
        activeTasks.remove(task);
        activateNext();
    }

    private void clearAll() {
        cancelAll(activeTasks);
        cancelAll(waitingTasks);
    }

    /**
     * 取消集合中的所有任务并清空
     *
     * @param tasks
     * @param <T>
     */
    private static <T extends TaskBase> void cancelAll(Collection<T> tasks) {
        if (tasks == null) {
            return;
        }
        for (T item : tasks) {
            if (item != null) {
                item.cancel();
            }
        }
        tasks.clear();
    }

    /**
     * 取消所有的请求
     */
    public final void reset() {
        clearAll();
        // Cancelled tasks are only flagged; tasks already running go on, but they are no longer
        // counted as active.
        needWait = false;
    }
}
