package com.alibaba.android.dingtalk.circle.profession.monitor;


import unnamed.LiveStateEvent;

/**
 * Told of the circle's updates: the app going to the foreground (true) or the background (false),
 * and a live's state changing.
 */
public interface ICircleUpdateMonitorCallback {
    void onAppStateEvent(boolean active);

    void onLiveStateEvent(LiveStateEvent event);
}
