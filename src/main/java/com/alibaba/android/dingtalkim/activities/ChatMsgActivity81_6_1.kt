/*
 * Output side of the screenshot queue. Each non-null result gets an image cache key built from its
 * hash code and is posted to the main thread for delivery. Completion triggers a
 * realm-conversation check.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue

import unnamed.RealmConversationChecker
import unnamed.ImageCacheManager
import unnamed.MainHandler
import unnamed.ScreenshotBitmap

internal class ChatMsgActivity81_6_1(val outer: ChatMsgActivity81_6) :
    MultiInputProcessQueue.OutputProcessor {

    override fun process(data: Any?) {
        // A non-null value of any other type throws here.
        val screenshot = data as ScreenshotBitmap?
        if (screenshot != null) {
            val key = ImageCacheManager.getInstance().obtainCacheKey(screenshot.hashCode().toString())
            screenshot.cacheKey = key
            MainHandler.getInstance().post(ChatMsgActivity81_6_1_1(this, screenshot))
        }
    }

    override fun onComplete() {
        RealmConversationChecker.check(outer.outer.chatActivity.conversation, ChatMsgActivity81_6_1_2(this))
    }
}
