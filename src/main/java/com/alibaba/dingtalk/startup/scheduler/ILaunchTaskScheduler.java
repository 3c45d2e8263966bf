package com.alibaba.dingtalk.startup.scheduler;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.task.ILaunchTask;
import com.alibaba.dingtalk.startup.task.TaskRunCallback;

/**
 * Task调度
 *
 */
public interface ILaunchTaskScheduler {

    /**
     * 调度执行
     */
    void execute(LaunchContext launchContext, ILaunchTask task, TaskRunCallback callback);

}
