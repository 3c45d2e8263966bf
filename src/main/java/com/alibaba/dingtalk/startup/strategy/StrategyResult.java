package com.alibaba.dingtalk.startup.strategy;

import com.alibaba.dingtalk.startup.task.ILaunchTask;

import java.util.List;

/**
 * The tasks a strategy picked for this launch, each after the tasks it depends on.
 */
public class StrategyResult {
    public final List<ILaunchTask> tasks;

    public StrategyResult(List<ILaunchTask> tasks) {
        this.tasks = tasks;
    }
}
