package com.alibaba.dingtalk.startup.task;

/**
 * Told by the scheduler when a task begins and when it is done (also when it threw).
 */
public interface TaskRunCallback {

    void onTaskBegin(ILaunchTask task);

    void onTaskFinish(ILaunchTask task, long costMillis);
}
