/*
 * First step of forwarding a message to mail: once the conversation arrives, it fetches the
 * message with the stored messageId and hands the result to MsgForwardActivity$6$1. A null
 * conversation or an exception is logged and shown as the encrypted-message forward error toast.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import unnamed.DisplayUtils;
import unnamed.StringUtils2;
import unnamed.AvLog;
import unnamed.R;

final class MsgForwardActivity$6 implements Callback {
    final MsgForwardActivity activity;
    final long messageId;

    MsgForwardActivity$6(MsgForwardActivity activity, long messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public final void onSuccess(Object success) {
        Conversation conversation = (Conversation) success;
        // Every path checks that the activity is alive first, so a late result does nothing once
        // the screen is gone.
        if (DisplayUtils.isActivityAlive(this.activity)) {
            if (conversation != null) {
                // The return skips the null-conversation error path, and the flow continues only
                // in MsgForwardActivity$6$1.
                conversation.getMessage(this.messageId, new MsgForwardActivity$6$1(this, conversation));
                return;
            }
            AvLog.log("im", null, "forward cmail get conv null");
            DisplayUtils.showToast(this.activity.getString(R.string.im_encrypt_message_forward_error));
        }
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        if (DisplayUtils.isActivityAlive(this.activity)) {
            AvLog.log("im", null, StringUtils2.join(new String[]{"forward cmail get conv fail code,", code, " reason,", reason}));
            DisplayUtils.showToast(this.activity.getString(R.string.im_encrypt_message_forward_error));
        }
    }
}
