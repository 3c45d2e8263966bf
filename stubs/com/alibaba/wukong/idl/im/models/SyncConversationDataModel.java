// Stand-in for the IM engine's IDL model of a conversation's synced messages and its unread point.
package com.alibaba.wukong.idl.im.models;

import java.util.List;

public class SyncConversationDataModel {
    public String cid;
    public Integer unreadPoint;
    public List<MessageModel> messages;
}
