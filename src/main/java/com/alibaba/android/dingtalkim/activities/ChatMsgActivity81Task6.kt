package com.alibaba.android.dingtalkim.activities

import unnamed.ScreenshotCallback

/**
 * The screenshot display is reached in two hops: messageListView.post, then mainHandler.post.
 */
internal open class ChatMsgActivity81Task6(
        private val receiver: ChatMsgActivity81,
        private val screenshot: ScreenshotCallback)
    : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        // 显示截图视图
        receiver.chatActivity.mainHandler!!.post(ChatMsgActivity83(receiver.chatActivity, screenshot, true))
    }

}
