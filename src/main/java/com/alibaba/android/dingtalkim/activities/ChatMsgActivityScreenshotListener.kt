/*
 * Adjusts the chat screen around a screenshot view. On start it switches the status bar to the
 * screenshot background color and hides the fast-send emotions. On destroy it restores the default
 * status bar color.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.chat.screenshot.ScreenshotView
import unnamed.AppContextHolder
import unnamed.DefaultConfig
import unnamed.R

internal class ChatMsgActivityScreenshotListener(private val activity: ChatMsgActivity) : ScreenshotView.Listener {
    override fun onStart() {
        activity.setImmersiveStatusBarBackgroundColor(AppContextHolder.getColor(R.color.screenshot_back))
        val emotionManager = activity.fastSendEmotionManager
        emotionManager.hideEmotions()
    }

    override fun onDestroy() {
        activity.setImmersiveStatusBarBackgroundColor(DefaultConfig.getStatusBarColor())
    }
}
