package com.alibaba.dingtalk.startup;

/**
 * Follows one launch project: its start, each task's begin and finish (with the cost in ms), and
 * its finish once every task it ran is done.
 */
public interface LaunchProjectObserver {

    void onStart(String projectName);

    void onTaskBegin(String taskName);

    void onTaskFinish(String taskName, long costMillis);

    void onFinish(String projectName);
}
