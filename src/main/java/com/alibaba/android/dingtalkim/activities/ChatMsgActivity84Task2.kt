package com.alibaba.android.dingtalkim.activities

import java.lang.Runnable

internal open class ChatMsgActivity84Task2(private val outer: ChatMsgActivity84) : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        // This is delayed by 500 ms, so the activity may be destroyed by then.
        if (!outer.chatActivity.isDestroyed) {
            outer.text.isCursorVisible = true
        }
    }

}
