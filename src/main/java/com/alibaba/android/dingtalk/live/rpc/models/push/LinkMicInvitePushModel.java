package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;

/**
 * Pushed to a viewer the anchor invites to link mic: the conference and the invitee.
 */
public class LinkMicInvitePushModel {
    public LinkMicConfInfoModel confInfo;
    public LinkMicConfUserModel confInvitee;
}
