package com.alibaba.android.dingtalkim.activities

import unnamed.DisplayUtils

internal class ChatMsgActivity81_5(private val outer: ChatMsgActivity81): Runnable {
    override fun run() {
        // Only logs; nothing scrolls in this runnable.
        if (DisplayUtils.shouldScrollToBottom(outer.chatActivity)) {
            outer.chatActivity.log("broadcast scroll to bottom")
        }
    }
}
