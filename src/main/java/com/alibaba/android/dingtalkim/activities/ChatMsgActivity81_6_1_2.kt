/*
 * Ends the screenshot flow by calling handleScreenshot with whether the conversation is a realm
 * conversation.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.wukong.Callback

import unnamed.StringUtils2
import unnamed.ImLogger

internal class ChatMsgActivity81_6_1_2(
    private val outer: ChatMsgActivity81_6_1
) : Callback<Boolean> {

    override fun onSuccess(isRealmConversation: Boolean?) {
        ChatMsgActivity.handleScreenshot(
            outer.outer.outer.chatActivity, outer.outer.callback, isRealmConversation ?: false
        )
    }

    override fun onProgress(data: Boolean?, progress: Int) {

    }

    /**
     * On failure the code and reason are logged, and the flow still finishes, treating the
     * conversation as not realm.
     */
    override fun onException(code: String?, reason: String?) {
        ImLogger.log(ChatMsgActivity.TAG,
            StringUtils2.concat("screenshot isRealmConversation failed,", code, reason))
        ChatMsgActivity.handleScreenshot(
            outer.outer.outer.chatActivity, outer.outer.callback, false
        )
    }
}
