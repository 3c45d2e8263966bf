/*
 * Sends one picked video off the main thread and posts a refresh to the main handler before
 * sending. The video is sent only when useSimpleSend is off and the pick carries a
 * VideoExtendObject, whose size, duration, dimensions and cover URL go into the message. An
 * invalid peer is only logged.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.video.VideoExtendObject
import com.alibaba.laiwang.photokit.picker.PhotoPickResult
import unnamed.AvLog

internal class SendVideoRunnable(
    private val activity: ChatMsgActivity,
    private val result: PhotoPickResult,
    private val flag: Boolean
) : Runnable {

    override fun run() {
        if (this.activity.mainHandler != null) {
            this.activity.mainHandler!!.post {
                activity.refreshAfterSend()
            }
        }
        // prepareSend runs even when the video ends up not being sent.
        ChatMsgActivity.prepareSend()
        if (!this.activity.useSimpleSend && this.result.extension != null && this.result.extension is VideoExtendObject) {
            val videoExtendObject = this.result.extension as VideoExtendObject
            if (ChatMsgActivity.isPeerValid(this.activity)) {
                this.activity.messageSender.sendVideoMessage(this.result.url, null, videoExtendObject.size, videoExtendObject.duration, videoExtendObject.width, videoExtendObject.height, videoExtendObject.picUrl, null, this.flag)
            } else {
                AvLog.log("im", null, "ChatMsgActivity [sendCommonVideo] but peer invalid")
            }
        }
    }
}
