/*
 * Listener for a send request made by the activity. On success it opens the chat for the stored
 * conversation, with MsgForwardActivity$22$1 supplying the extras, and then finishes the activity.
 * On failure it shows a send-failure toast.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.Conversation;

import unnamed.AppContextHolder;
import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.ForwardNavigator;

final class MsgForwardActivity$22 implements ApiEventListener {
    final MsgForwardActivity activity;
    final Conversation conversation;
    final String conversationId;

    MsgForwardActivity$22(MsgForwardActivity activity, Conversation conversation, String conversationId) {
        this.activity = activity;
        this.conversation = conversation;
        this.conversationId = conversationId;
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        // Both outcomes check isDestroyed first, so a result that arrives after the activity is
        // gone neither shows a toast nor navigates.
        if (!this.activity.isDestroyed) {
            DisplayUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.send_fail));
        }
    }

    @Override
    public final void onDataReceived(Object success) {
        if (!this.activity.isDestroyed) {
            // finish() runs right after openChat, so the forward screen closes once the chat has
            // been launched.
            ForwardNavigator.openChat(this.activity, this.conversation, new MsgForwardActivity$22$1(this));
            this.activity.finish();
        }
    }
}
