package com.alibaba.android.dingtalk.circle.profession;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;

import unnamed.CommonEvent;
import unnamed.ForecastUpdateEvent;
import unnamed.LiveStateEvent;
import unnamed.PostCommentEvent;
import unnamed.UserFollowEvent;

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

    @Override
    public void onForecastUpdateEvent(ForecastUpdateEvent event) {
    }

    @Override
    public void onPostCommentEvent(PostCommentEvent event) {
    }

    @Override
    public void onUserFollowStatusChanged(UserFollowEvent event) {
    }

    @Override
    public void onCommonEvent(CommonEvent event) {
    }
}
