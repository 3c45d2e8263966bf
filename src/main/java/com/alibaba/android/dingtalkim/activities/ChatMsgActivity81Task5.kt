package com.alibaba.android.dingtalkim.activities

internal open class ChatMsgActivity81Task5(private val receiver: ChatMsgActivity81) : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        // This is posted 50 ms after a scroll-to-bottom broadcast.
        receiver.chatActivity.messageListHelper.scrollToBottom()
    }
}
