package com.alibaba.android.dingtalkim.imtools;

import android.text.TextUtils;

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
}
