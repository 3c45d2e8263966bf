package com.alibaba.dingtalk.startup.monitor;

import unnamed.LaunchSummary;

/**
 * 上报Launch信息
 */
public interface ILaunchReporter {
    /**
     * 获取APP Launch时间
     */
    long getAppStartTimeBySystemClock();

    /**
     * 上报Launch
     */
    void reportSummary(LaunchSummary summary);
}
