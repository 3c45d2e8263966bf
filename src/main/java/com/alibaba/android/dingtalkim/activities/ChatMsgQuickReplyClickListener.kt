/*
 * Quick-reply icon click that hides the keyboard and then calls the controller's send, but only
 * when the activity has a quick reply controller.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.adapters.QuickReplyItemAdapter

/**
 * 快捷回复点击监听器
 */
internal class ChatMsgQuickReplyClickListener(private val activity: ChatMsgActivity) : QuickReplyItemAdapter.OnMessageIconClickListener {
    
    override fun onClick() {
        if (activity.quickReplyController != null) {
            activity.hideKeyboard(false, "quickReply")
            activity.quickReplyController.send()
        }
    }
}
