// Stand-in for the IM engine's IDL model of a change to a conversation (clear, hide).
package com.alibaba.wukong.idl.im.models;

import java.util.Map;

public class ConversationChangeModel {
    public String conversationId;
    public Integer status;
    public Long modifyTime;
    public Map<String, String> bizExtension;
}
