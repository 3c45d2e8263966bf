package com.alibaba.android.dingtalkim.activities

import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Message
import unnamed.AvLog

/**
 * Receives the conversation's unread messages when the chat opens: the first of them anchors the unread tip, the
 * last is the message the tip compares offsets with (ChatMsgActivity139Callback).
 */
internal class ChatMsgActivity139(val activity: ChatMsgActivity) : Callback<List<Message>> {

    override fun onSuccess(unread: List<Message>) {
        if (unread.isNotEmpty()) {
            ChatMsgActivity139Callback(this, unread[unread.size - 1]).onSuccess(unread[0])
        }
    }

    override fun onException(code: String?, reason: String?) {
        AvLog.log("im", ChatMsgActivity.TAG, "unread messages fail $code $reason")
    }
}
