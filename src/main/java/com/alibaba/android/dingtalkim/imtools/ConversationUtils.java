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

    /** A single chat allows @ only with a bot or assistant peer (its "at_enabled" extension set). */
    public static boolean supportsAtInSingleChat(Conversation conversation) {
        return conversation != null && "true".equals(conversation.extension("at_enabled"));
    }

    /** The name a member shows under in the conversation for the category: the conversation's "name_scheme". */
    public static String getNameScheme(Conversation conversation,
            com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts.NAME_SCHEME_CATEGORY category) {
        return conversation != null ? conversation.extension("name_scheme") : null;
    }

    /** The corp id of an org conversation: its "corp_id" extension. */
    public static String getCorpId(Conversation conversation) {
        return conversation != null ? conversation.extension("corp_id") : null;
    }
}
