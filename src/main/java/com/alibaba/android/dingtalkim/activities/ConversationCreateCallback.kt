/*
 * Handles the result of creating the conversation for the chat screen. A returned conversation
 * goes to onConversationCreated together with the two times given at construction. A null result
 * or an exception shows a message and finishes the activity, so the screen is not left open when
 * creation fails.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Conversation
import unnamed.ActivityUtils
import unnamed.AvLog
import unnamed.R
import unnamed.StringUtils2

/**
 * time1 and time2 are passed unchanged to onConversationCreated and are used nowhere else here.
 */
internal class ConversationCreateCallback(
    private val activity: ChatMsgActivity,
    private val time1: Long,
    private val time2: Long
) : Callback<Any?> {

    override fun onSuccess(result: Any?) {
        val conversation = result as Conversation?
        if (conversation != null) {
            ChatMsgActivity.onConversationCreated(this.activity, conversation, this.time1, this.time2)
        } else {
            AvLog.log("im", ChatMsgActivity.TAG, "chatmsg createConv return null")
            ActivityUtils.showToast(R.string.conversation_not_found)
            this.activity.finish()
        }
    }

    override fun onException(code: String?, reason: String?) {
        ActivityUtils.showError(code, reason)
        AvLog.log("im", ChatMsgActivity.TAG, StringUtils2.concatStrings(*arrayOf<String?>("chatmsg createConv fail code:", code, " reason:", reason)))
        this.activity.finish()
    }

    override fun onProgress(progressValue: Any?, progress: Int) {}
}
