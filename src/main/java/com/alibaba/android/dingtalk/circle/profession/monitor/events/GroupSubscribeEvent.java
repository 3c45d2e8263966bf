package com.alibaba.android.dingtalk.circle.profession.monitor.events;

import unnamed.CommonEvent;

/**
 * A user subscribed to or unsubscribed from a group's posts.
 */
public class GroupSubscribeEvent extends CommonEvent {
    public String conversationId;
    public long uid;
    public boolean isSubscribe;
}
