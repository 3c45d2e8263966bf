/*
 * Second step of forwarding a message to mail: it receives the message that MsgForwardActivity$6
 * fetched from the conversation. It wraps that message in a one-element list, hands the list and
 * the conversation to MailInterface.forwardMessages, and ends the forward. A null message or a
 * fetch error is logged and shown as the encrypted-message forward error toast.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.StringUtils2;
import unnamed.AvLog;
import unnamed.R;

final class MsgForwardActivity$6$1 implements Callback {
    final MsgForwardActivity$6 parent;
    final Conversation conversation;

    MsgForwardActivity$6$1(MsgForwardActivity$6 parent, Conversation conversation) {
        this.parent = parent;
        this.conversation = conversation;
    }

    @Override
    public final void onSuccess(Object success) {
        Message message = (Message) success;
        // Results that arrive after the activity is gone are dropped completely, with no log and
        // no toast.
        if (DisplayUtils.isActivityAlive(parent.activity)) {
            if (message != null) {
                List<Message> msgList = new ArrayList<Message>();
                msgList.add(message);
                MailInterface.getInstance().forwardMessages(this.parent.activity, this.conversation, msgList);
                // finishForward runs only after forwardMessages returns, and the early return
                // keeps the error toast for the null-message case alone.
                this.parent.activity.finishForward();
                return;
            }
            AvLog.log("im", null, "forward cmail get msg null");
            DisplayUtils.showToast(this.parent.activity.getString(R.string.im_encrypt_message_forward_error));
        }
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        if (DisplayUtils.isActivityAlive(parent.activity)) {
            AvLog.log("im", null, StringUtils2.join(new String[]{"forward cmail get msg fail code,", code, " reason,", reason}));
            DisplayUtils.showToast(this.parent.activity.getString(R.string.im_encrypt_message_forward_error));
        }
    }
}
