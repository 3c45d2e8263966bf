package com.alibaba.android.dingtalkim.announcement.idl.service;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** The group announcement (blackboard) service: whether the signed-in user may manage a group's announcements. */
public interface BlackboardIService {
    void canManage(String cid, ApiEventListener<Object> listener);
}
