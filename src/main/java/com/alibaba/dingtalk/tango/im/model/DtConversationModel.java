package com.alibaba.dingtalk.tango.im.model;

/** A conversation as Weex pages see it. */
public class DtConversationModel {
    public String cid;
    public String title;
    public int type;
    public int unreadCount;
}
