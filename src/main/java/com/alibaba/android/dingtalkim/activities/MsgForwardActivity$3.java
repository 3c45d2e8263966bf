/*
 * ForwardCallback that, on success, passes the activity and the conversation lists and maps
 * captured at construction to MsgForwardActivity.applyConversationData. The success value itself
 * is ignored, so whatever those captured collections hold when the callback fires is what gets
 * applied.
 */
package com.alibaba.android.dingtalkim.activities;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ForwardCallback;

final class MsgForwardActivity$3 extends ForwardCallback {
    final MsgForwardActivity activity;
    final ArrayList conversations;
    final HashMap conversationMap;
    final ArrayList recentConversations;
    final HashMap userConversationMap;
    final ArrayList uids;

    MsgForwardActivity$3(MsgForwardActivity activity, ArrayList conversations, HashMap conversationMap, ArrayList recentConversations, HashMap userConversationMap, ArrayList uids) {
        this.activity = activity;
        this.conversations = conversations;
        this.conversationMap = conversationMap;
        this.recentConversations = recentConversations;
        this.userConversationMap = userConversationMap;
        this.uids = uids;
    }

    @Override
    public final void onSuccess(Object success) {
        MsgForwardActivity.applyConversationData(this.activity, this.conversations, this.conversationMap, this.recentConversations, this.userConversationMap, this.uids);
    }
}
