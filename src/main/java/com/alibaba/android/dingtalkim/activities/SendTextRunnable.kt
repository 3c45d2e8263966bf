/*
 * Sends a list of texts in order off the main thread, 500 ms apart. It uses sendText when
 * useSimpleSend is set and sendTextMessage otherwise, with flag passed as 1 or 0.
 */
package com.alibaba.android.dingtalkim.activities

internal class SendTextRunnable(
    val activity: ChatMsgActivity,
    private val texts: List<String>?,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        // Nothing is sent or refreshed when the activity is destroyed, the list is null or the
        // peer is invalid.
        if (this.activity.isDestroyed || this.texts == null || !ChatMsgActivity.isPeerValid(this.activity)) {
            return
        }
        // The refresh is posted before any text is sent, so it can run while sending is still
        // going on.
        if (this.activity.mainHandler != null) {
            this.activity.mainHandler!!.post(PostRefreshRunnable(this))
        }
        for (str in this.texts) {
            ChatMsgActivity.prepareSend()
            if (this.activity.useSimpleSend) {
                this.activity.messageSender.sendText(str, if (this.flag) 1 else 0)
            } else {
                this.activity.messageSender.sendTextMessage(str, str, if (this.flag) 1 else 0)
            }
            try {
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
            }
        }
    }
}
