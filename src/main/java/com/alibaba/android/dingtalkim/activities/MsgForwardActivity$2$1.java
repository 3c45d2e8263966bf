/*
 * Listener for the user-profile fetch started by MsgForwardActivity$2. When that fetch succeeds,
 * the conversations it was built with become the activity's recipient list. A failure is only
 * logged, and progress is ignored.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;
import com.alibaba.android.dingtalkim.forward.ForwardUtils;

import java.util.ArrayList;

import unnamed.StringUtils2;
import unnamed.AvLog;

final class MsgForwardActivity$2$1 implements ApiEventListener {
    final MsgForwardActivity$2 parent;
    final ArrayList conversations;

    MsgForwardActivity$2$1(MsgForwardActivity$2 parent, ArrayList conversations) {
        this.parent = parent;
        this.conversations = conversations;
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        AvLog.log("im", null, StringUtils2.join(new String[]{"fetchSingleChatUserProfile failed, code=", code, ", reason=", reason}));
    }

    @Override
    public final void onDataReceived(Object success) {
        ArrayList<MessageRecipientDataObject> recipientList = new ArrayList<MessageRecipientDataObject>();
        // The success value is not read; recipients are built from the conversations captured at
        // construction, and null entries are skipped.
        for (DingtalkConversation conversation : (ArrayList<DingtalkConversation>) this.conversations) {
            if (conversation != null) {
                recipientList.add(MessageRecipientDataObject.fromConversation(conversation));
            }
        }
        // The holder always receives the new list, and MsgForwardActivity$10 later copies that
        // list into the outgoing intent. The adapter is refreshed only if it has already been
        // created.
        this.parent.activity.recipientHolder.setRecipientList(recipientList);
        if (this.parent.activity.conversationAdapter != null) {
            this.parent.activity.conversationAdapter.setRecipients(ForwardUtils.buildRecipients(recipientList));
        }
    }
}
