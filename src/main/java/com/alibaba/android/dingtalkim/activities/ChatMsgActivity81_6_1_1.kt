/*
 * Delivers a processed screenshot to the original callback; it runs on the main handler.
 */
package com.alibaba.android.dingtalkim.activities

import unnamed.ScreenshotBitmap

internal class ChatMsgActivity81_6_1_1(
    private val outer: ChatMsgActivity81_6_1,
    private val bitmap: ScreenshotBitmap
) : Runnable {

    override fun run() {
        outer.outer.callback.onResult(bitmap)
    }
}
