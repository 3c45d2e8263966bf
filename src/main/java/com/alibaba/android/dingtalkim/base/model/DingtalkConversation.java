package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.android.dingtalk.userbase.model.UserIconObject;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

/** A conversation as the IM screens show it: the engine's conversation and the avatars drawn for it. */
public class DingtalkConversation {

    public Conversation conversation;
    /** The avatar of a single chat's other user, once fetched. */
    public List<UserIconObject> mediaIdList;

    /** The conversation for display, or null when there is none. */
    public static DingtalkConversation castToDisplay(Conversation conversation) {
        if (conversation == null) {
            return null;
        }
        DingtalkConversation display = new DingtalkConversation();
        display.conversation = conversation;
        return display;
    }

    public String conversationId() {
        return conversation.conversationId();
    }
}
