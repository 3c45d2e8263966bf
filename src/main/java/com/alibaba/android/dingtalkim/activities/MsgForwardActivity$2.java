/*
 * Callback for a conversation query. It turns the returned conversations into display
 * conversations and starts a user-profile fetch for them. The fetch's listener,
 * MsgForwardActivity$2$1, then turns those conversations into the activity's recipient list, and
 * it is wrapped by SpmTracker's newCallback together with the activity. Query exceptions are only
 * logged, and progress is ignored.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpmTracker;
import unnamed.StringUtils2;
import unnamed.AvLog;

final class MsgForwardActivity$2 implements Callback {
    final MsgForwardActivity activity;

    MsgForwardActivity$2(MsgForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object success) {
        List conversations = (List) success;
        // A null or empty result does nothing, so the recipient list keeps whatever it held
        // before.
        if (conversations != null && !conversations.isEmpty()) {
            ArrayList<DingtalkConversation> conversationArrayList = new ArrayList<DingtalkConversation>();
            for (Conversation conv : (List<Conversation>) conversations) {
                // Null conversations are dropped before conversion, so the list passed on can be
                // shorter than the query result.
                if (conv != null) {
                    conversationArrayList.add(DingtalkConversation.castToDisplay(conv));
                }
            }
            ApiEventListener callBack = new MsgForwardActivity$2$1(this, conversationArrayList);
            ConversationUtils.fetchUserProfiles(conversationArrayList, SpmTracker.getInstance().newCallback(callBack, ApiEventListener.class, this.activity));
        }
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        AvLog.log("im", MsgForwardActivity.LOG_TAG, StringUtils2.join(new String[]{"setMultipleMode getConversations exception ,", code, " reason,", reason}));
    }
}
