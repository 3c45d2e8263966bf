package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;

import java.util.List;

/**
 * Pushed when link-mic members' attend states change.
 */
public class LinkMicMemberStatusPushModel {
    public List<LinkMicConfUserModel> userList;
}
