/*
 * Posted task that asks the chat activity to refresh its message list after a send.
 */
package com.alibaba.android.dingtalkim.activities

internal class ActivityRefreshRunnable(private val activity: ChatMsgActivity) : Runnable {
    override fun run() {
        this.activity.refreshAfterSend()
    }
}
