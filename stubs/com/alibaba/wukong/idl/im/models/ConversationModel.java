// Stand-in for the IM engine's IDL model of a conversation as the conversation server sends it.
package com.alibaba.wukong.idl.im.models;

public class ConversationModel {
    public String conversationId;
    public Integer type;
    public String title;
    public Long tag;
    public Long peerUid;
}
