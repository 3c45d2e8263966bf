package com.alibaba.android.dingtalkim.imtools;

import android.text.TextUtils;

import com.alibaba.wukong.im.Conversation;

import unnamed.EntranceUtils;
import unnamed.NumberParser;

/**
 * Checks on conversations.
 */
public final class ConversationUtils {

    private ConversationUtils() {
    }

    /** A single chat's id joins the two users' ids: "uid:uid". */
    public static boolean isSingleChat(String conversationId) {
        return !TextUtils.isEmpty(conversationId) && conversationId.indexOf(':') > 0;
    }

    /** The org a conversation belongs to, from its "orgId" extension; 0 when it has none. */
    public static long getOrgId(Conversation conversation) {
        return conversation == null ? 0 : NumberParser.parseLong(conversation.extension("orgId"));
    }

    /** The attendance assistant's conversation is marked by its "biz_type" extension. */
    public static boolean isAttendanceConversation(Conversation conversation) {
        return conversation != null && "attendance".equals(conversation.extension("biz_type"));
    }

    public static boolean isSpecialGroup(Conversation conversation) {
        return EntranceUtils.isSpecialConversation(conversation);
    }
}
