package com.alibaba.dingtalk.startup.strategy;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.task.ILaunchTask;

import java.util.List;

import unnamed.StartupModel;

/**
 * 任务编排
 *
 */
public interface ILaunchTaskStrategy {

    /**
     * 构建
     */
    StrategyResult build(StartupModel startupModel, LaunchContext launchContext, List<ILaunchTask> registerTaskList);

}
