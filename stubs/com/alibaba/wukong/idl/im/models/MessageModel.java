// Stand-in for the IM engine's IDL model of a synced message.
package com.alibaba.wukong.idl.im.models;

public class MessageModel {
    public BaseMessageModel baseMessage;
}
