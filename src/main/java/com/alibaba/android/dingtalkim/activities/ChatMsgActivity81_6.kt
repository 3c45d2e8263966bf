/*
 * Captures the chat content into a screenshot, adds the title bar image when oneBox exists, and
 * hands the result to the callback right away. It then starts a single worker per queue, which
 * feeds the input queue through ChatMsgActivity81_6_1 to produce further results.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue
import com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue2

import unnamed.DefaultConfig
import unnamed.DisplayUtils
import unnamed.ScreenshotBitmap
import unnamed.ScreenshotCallback
import unnamed.ScreenshotConfigs
import unnamed.ViewCaptureUtils

internal class ChatMsgActivity81_6(
    val outer: ChatMsgActivity81,
    val callback: ScreenshotCallback
) : Runnable {

    override fun run() {
        val contentBitmap = ViewCaptureUtils.capture(outer.chatActivity.contentView)
        val screenshotBitmap = ScreenshotBitmap(contentBitmap, DefaultConfig.get())

        val oneBox = outer.chatActivity.oneBox
        if (oneBox != null) {
            val options = ScreenshotConfigs.options()
            val contentView = outer.chatActivity.contentView
            // getTitleViewGroup is only called when titleHolder is non-null; otherwise null is
            // passed as the title view group.
            val titleBitmap = ViewCaptureUtils.captureTitle(
                contentView, oneBox.titleHolder?.getTitleViewGroup()
            )
            screenshotBitmap.attachTitle(titleBitmap, options)
        }

        callback.onResult(screenshotBitmap)

        val queue: MultiInputProcessQueue = outer.chatActivity.inputManager.queue
        val processor = ChatMsgActivity81_6_1(this)
        // The queue is started only once
        synchronized(queue) {
            // The check and the set both happen under the queue's lock, so two concurrent runs
            // cannot both start a worker. Later runs still deliver their own screenshot above.
            if (queue.started) {
                return
            }
            queue.started = true
        }
        DisplayUtils.createWorker("MultiInputProcessQueue_" + queue.hashCode(), 1)
            .start(MultiInputProcessQueue2(queue, processor))
    }
}
