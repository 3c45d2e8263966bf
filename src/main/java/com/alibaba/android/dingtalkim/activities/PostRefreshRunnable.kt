/*
 * Posted to the main handler by SendTextRunnable, so that the activity refreshes after a text
 * send.
 */
package com.alibaba.android.dingtalkim.activities

internal class PostRefreshRunnable(private val parent: SendTextRunnable) : Runnable {
    override fun run() {
        this.parent.activity.refreshAfterSend()
    }
}
