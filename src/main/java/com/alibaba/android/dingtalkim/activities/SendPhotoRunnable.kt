/*
 * Sends picked media one item at a time: type 1 goes to sendPhoto and type 0 to sendVideo. It
 * sleeps 500 ms after each item, so it belongs off the main thread.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.laiwang.photokit.picker.PhotoPickResult
import unnamed.PhotoSendStats

internal class SendPhotoRunnable(
    private val activity: ChatMsgActivity,
    private val results: List<PhotoPickResult>?,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        var photoCount = 0
        // totalCount counts every entry, including nulls and other types, while photoCount counts
        // only type 1. Example: [photo, video, null] records 3 and 1.
        var totalCount = results?.size ?: 0
        for (result in results.orEmpty()) {
            if (result == null) continue
            if (result.type == 1) {
                photoCount++
                ChatMsgActivity.sendPhoto(this.activity, result, this.flag)
            } else if (result.type == 0) {
                ChatMsgActivity.sendVideo(this.activity, result, this.flag)
            }
            try {
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
                continue
            }
        }
        PhotoSendStats.record(totalCount, photoCount)
    }
}
