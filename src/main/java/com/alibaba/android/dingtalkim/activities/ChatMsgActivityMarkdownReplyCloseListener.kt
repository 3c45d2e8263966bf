/*
 * Handles a markdown reply being closed: it clears the reply from the activity's reply manager,
 * keeps the text the user had typed, and refreshes the emotion panel.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyInfo
import unnamed.ImLogger

internal class ChatMsgActivityMarkdownReplyCloseListener(private val activity: ChatMsgActivity) : MarkdownReplyInfo.ReplyCloseListener {
    override fun onClose() {
        if (activity.replyManager != null) {
            val editText = activity.inputBar.sendMessageEditText
            // The typed text is captured before clearReply and written back afterwards with the
            // cursor at its end, so it survives whatever clearReply does to the input.
            val text = if (editText != null) editText.text.toString() else ""
            activity.replyManager.clearReply()
            if (editText != null && !TextUtils.isEmpty(text)) {
                editText.setText(text)
                editText.setSelection(text.length)
            }
            ImLogger.log(ChatMsgActivity.TAG, "MarkdownReplyInfo onClose() -> refreshEmotionImpl()")
            activity.refreshEmotion()
        }
    }
}
