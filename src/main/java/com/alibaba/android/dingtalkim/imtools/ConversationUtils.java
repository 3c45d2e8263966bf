package com.alibaba.android.dingtalkim.imtools;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** A conversation of no org takes space files as they are: none is shared or copied into an org space. */
    public static boolean skipsSpaceTransfer(Conversation conversation) {
        return getOrgId(conversation) == 0;
    }

    /** The attendance assistant's conversation is marked by its "biz_type" extension. */
    public static boolean isAttendanceConversation(Conversation conversation) {
        return conversation != null && "attendance".equals(conversation.extension("biz_type"));
    }

    /**
     * Fetches the profiles of the other users of the single chats among the conversations; with no single chat
     * the listener hears of an empty list at once.
     */
    public static void fetchUserProfiles(List<DingtalkConversation> conversations, ApiEventListener listener) {
        List<Long> uids = new ArrayList<Long>();
        for (DingtalkConversation conversation : conversations) {
            String cid = conversation.conversationId();
            if (isSingleChat(cid)) {
                addPeerUids(cid, uids);
            }
        }
        if (uids.isEmpty()) {
            listener.onDataReceived(Collections.emptyList());
            return;
        }
        ContactInterface.getInstance().fetchUserProfiles(uids, listener);
    }

    /** Adds the users of a single chat's id other than the signed-in one to uids, each once. */
    public static void addPeerUids(String cid, List<Long> uids) {
        for (String part : cid.split(":")) {
            long uid = NumberParser.parseLong(part);
            if (uid != IMEngine.getUid() && !uids.contains(uid)) {
                uids.add(uid);
            }
        }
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
