// Stand-in for the IM engine's IDL model of a change to one message.
package com.alibaba.wukong.idl.im.models;

import java.util.List;
import java.util.Map;

public class MessageChangeModel {
    public String conversationId;
    public Long messageId;
    public String uuid;
    public Integer shieldStatus;
    public Integer recallStatus;
    public Integer viewStatus;
    public Long privateTag;
    public Map<String, String> privateExtension;
    public Map<String, String> extension;
    public Long version;
    public MessageModel messageModel;
    public ReceiverMessageStatusModel receiverMessageStatus;
    public SenderMessageStatusModel senderMessageStatus;
    public List<AtMeStatusModel> atMeStatus;
}
