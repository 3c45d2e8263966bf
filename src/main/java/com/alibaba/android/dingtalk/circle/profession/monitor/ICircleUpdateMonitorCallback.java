package com.alibaba.android.dingtalk.circle.profession.monitor;

/**
 * Told of the circle's updates: the app going to the foreground (true) or the background (false).
 */
public interface ICircleUpdateMonitorCallback {
    void onAppStateEvent(boolean active);
}
