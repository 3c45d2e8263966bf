/*
 * Posts tasks to the shared TaskExecutorManager under the fixed tag UCDP_TASK, so posts from every
 * instance are submitted with the same tag.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import com.alipay.android.phone.businesscommon.ucdp.util.TaskExecutorManager;

/**
 * 任务执行
 */
public final class TaskPoster {

    /**
     * tag
     */
    private String tag = "UCDP_TASK";

    /**
     * execute
     *
     * @param runnable
     */
    public final void post(Runnable runnable) {
        // Null runnables are ignored rather than submitted.
        if (runnable == null) {
            return;
        }
        TaskExecutorManager.getInstance().submitOrdered(tag, runnable);
    }

    /**
     * 延迟执行任务
     *
     * @param runnable
     */
    private static void scheduleDelayed(Runnable runnable, long delayMillis) {
        TaskExecutorManager.getInstance().scheduleDelayed(runnable, delayMillis);
    }

    /**
     * postDelayed
     *
     * @param runnable
     * @param delayMillis
     */
    public final void postDelayed(Runnable runnable, long delayMillis) {
        // After the delay, the runnable goes through post under the same tag rather than running
        // directly, so it still queues behind earlier posts.
        scheduleDelayed(() -> post(runnable), delayMillis);
    }

    public final void clear() {
        TaskExecutorManager.getInstance().clearOrdered(this.tag);
    }
}
