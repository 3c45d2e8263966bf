package com.alibaba.android.dingtalk.circle.profession;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;

import unnamed.LiveStateEvent;

/**
 * A circle screen that listens to the circle's updates while it is registered; it ignores each
 * update it does not override.
 */
public abstract class BaseProfessionCircleActivity extends BaseCircleActivity implements ICircleUpdateMonitorCallback {

    @Override
    public void onAppStateEvent(boolean active) {
    }

    @Override
    public void onLiveStateEvent(LiveStateEvent event) {
    }
}
