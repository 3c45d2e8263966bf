/*
 * Listens for a fast emotion send to succeed, then closes the fast-emotion panel and resets the
 * input box, in that order.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.imtools.fastemotion.FastSendEmotionManager

internal class ChatMsgActivity9(private val chatActivity: ChatMsgActivity) : FastSendEmotionManager.FastSendEmotionListener {
    override fun onSendEmotionSuccess() {
        chatActivity.dismissFastEmotionPanel()

        chatActivity.resetInputBox()
    }
}
