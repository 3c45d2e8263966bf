/*
 * Runnable that, when the activity has a conversation, reads its private extension
 * "conversationTip", decodes it as JSON, and reports the activity's tip message as viewed only if
 * the decoded object contains "tipMsgId"; an empty tip skips decoding entirely.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils

import com.alibaba.fastjson.JSONObject

import unnamed.HolidayArrangementCodec
import unnamed.TipMessageTracker

/**
 * 会话提示Runnable
 */
internal class ChatMsgConversationTipRunnable(private val activity: ChatMsgActivity) : Runnable {
    
    override fun run() {
        if (activity.conversation == null) {
            return
        }
        val tip = activity.conversation!!.privateExtension("conversationTip")
        if (!TextUtils.isEmpty(tip)) {
            val json = HolidayArrangementCodec.decodeJsonObject(tip) as JSONObject?
            if (json != null && json.containsKey("tipMsgId")) {
                TipMessageTracker.getInstance().view(activity.tipMessage)
            }
        }
    }
}
