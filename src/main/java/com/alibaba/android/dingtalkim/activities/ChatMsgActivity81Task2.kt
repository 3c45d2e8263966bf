/*
 * Receives the display name loaded for an @ mention, formats it with NameFormatter.toAtText and
 * passes it to ChatMsgActivity84, whose onSuccess inserts it into the input field. A failure is
 * only logged, with the user's uid, the code and the reason.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.widgets.views.emoji.EmojiconEditText
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.wukong.Callback

import unnamed.ImLogger
import unnamed.NameFormatter
import unnamed.StringUtils2

internal open class ChatMsgActivity81Task2(
        protected val receiver: ChatMsgActivity81,
        protected val user: UserIdentityObject,
        protected val text: EmojiconEditText)
    : Callback<Any?> {

    /**
     * @param v 被@成员的显示名
     */
    override fun onSuccess(v: Any?) {
        // v is turned into text with toString(), so a null result becomes the text "null".
        val builder = StringBuilder(NameFormatter.toAtText(v.toString()))
        ChatMsgActivity84(receiver.chatActivity, builder, text).onSuccess(null)
    }

    /**
     * @param code code
     * @param reason msg
     */
    override fun onException(code: String?, reason: String?) {
        ImLogger.log(ChatMsgActivity.TAG, StringUtils2.concat(arrayOf("@ ", user.uid.toString(), " is failed! Error ", code, " ", reason)))
    }

    /**
     * progress
     *
     * @param data     data
     * @param progress progress
     */
    override fun onProgress(data: Any?, progress: Int) {
    }
}
