package com.alibaba.dingtalk.startup.task;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.loginstatus.LoginStatus;
import com.alibaba.dingtalk.startup.luanchmode.LaunchMode;
import com.alibaba.dingtalk.startup.process.Process;

import java.util.List;

/**
 * Launch Task
 *
 */
public interface ILaunchTask {

    /**
     * 运行
     */
    void run(final LaunchContext launchContext);

    /**
     * 标识
     */
    String getName();

    /**
     * 异步执行
     */
    boolean isAsync();

    /**
     * 依赖Task标识
     */
    List<String> dependencyOn();

    /**
     * 该任务需要在什么进程上启动
     */
    List<Process> processOn();

    /**
     * 该任务排除在指定进程上启动
     */
    List<Process> processExclude();

    /**
     * 需要在什么启动模式上
     */
    List<LaunchMode> launchModeOn();

    /**
     * 需要在登录状态上
     */
    LoginStatus loginStatusOn();

}
