/*
 * When a quick reply is closed, clears it from the activity's reply manager if one exists.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyInfo

internal class ChatMsgActivityQuickReplyCloseListener(private val activity: ChatMsgActivity) : MarkdownReplyInfo.ReplyCloseListener {
    override fun onClose() {
        if (activity.replyManager != null) {
            activity.replyManager.clearReply()
        }
    }
}
