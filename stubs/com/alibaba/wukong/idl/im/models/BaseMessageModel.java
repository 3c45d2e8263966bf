// Stand-in for the IM engine's IDL model of a message's base fields.
package com.alibaba.wukong.idl.im.models;

public class BaseMessageModel {
    public String conversationId;
    public Long messageId;
    public Long createdAt;
    public String uuid;
    public Long convVersion;
    public Long memberVersion;
    public Integer groupNickTag;
    public OpenIdExModel openIdEx;
    public MessageContentModel content;
}
