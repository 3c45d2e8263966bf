package com.alibaba.dingtalk.startup.lifecycle;

/**
 * Stages of the app's launch, in this order.
 */
public interface LaunchStatusListener {

    void onLaunchBegin();

    void onLaunchFinish();

    void onHomeShow();

    void onIdle();
}
