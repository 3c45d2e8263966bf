package com.alibaba.android.dingtalkim.activities

import java.lang.Runnable

internal open class ChatMsgActivity84Task1(private val outer: ChatMsgActivity84) : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        // This runs after a delay, so the activity may already be gone.
        if (!outer.chatActivity.isDestroyed) {
            outer.chatActivity.onAtTextInserted()
        }
    }

}
