package com.alibaba.android.dingtalk.circle.profession.monitor;


import unnamed.CommonEvent;
import unnamed.ForecastUpdateEvent;
import unnamed.LiveStateEvent;
import unnamed.PostCommentEvent;
import unnamed.UserFollowEvent;

/**
 * Told of the circle's updates: the app going to the foreground (true) or the background (false),
 * a live's state or forecast changing, a comment added to or removed from a post, an author followed
 * or unfollowed, and the circle's common events (each ignored unless taken).
 */
public interface ICircleUpdateMonitorCallback {
    void onAppStateEvent(boolean active);

    void onLiveStateEvent(LiveStateEvent event);

    default void onForecastUpdateEvent(ForecastUpdateEvent event) {
    }

    default void onPostCommentEvent(PostCommentEvent event) {
    }

    default void onUserFollowStatusChanged(UserFollowEvent event) {
    }

    default void onCommonEvent(CommonEvent event) {
    }
}
