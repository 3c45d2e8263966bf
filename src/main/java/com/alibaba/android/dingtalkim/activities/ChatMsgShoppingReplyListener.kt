/*
 * Quick-reply click from the shopping chat plugin that calls the activity's quick reply controller
 * to send, doing nothing when there is no controller.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.chat.plugin.ShoppingChatPlugin

/**
 * 购物聊天插件监听器（快捷回复）
 */
internal class ChatMsgShoppingReplyListener(private val activity: ChatMsgActivity) : ShoppingChatPlugin.OnQuickReplyMessageClickListener {
    
    override fun onClick() {
        if (activity.quickReplyController != null) {
            activity.quickReplyController.send()
        }
    }
}
