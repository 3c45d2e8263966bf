/*
 * Routes quick-reply panel events to the activity: a picked item sends its text, null items are
 * ignored, and the edit button opens the quick reply editor.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.views.QuickMessageReplyView

import unnamed.QuickReplyItem

/**
 * 快捷回复选择监听器
 */
internal class ChatMsgQuickReplySelectListener(private val activity: ChatMsgActivity) : QuickMessageReplyView.OnMessageSelectListener {
    
    override fun onItemClick(item: QuickReplyItem?) {
        if (item != null) {
            activity.sendQuickReply(item.text)
        }
    }
    
    override fun onEditClick() {
        activity.openQuickReplyEditor()
    }
}
