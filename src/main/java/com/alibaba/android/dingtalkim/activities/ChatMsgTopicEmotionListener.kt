/*
 * Keeps the emotion UI in step with the topic emotion center: a send resets the input state, and a
 * refresh rebuilds the emotion panel and, if the GIF tab was visible, shows it again and hides the
 * emotion tab.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.gifemotion.TopicEmotionCenter

/**
 * 话题表情中心监听器
 */
internal class ChatMsgTopicEmotionListener(private val activity: ChatMsgActivity) : TopicEmotionCenter.TopicEmotionCenterListener {

    override fun onTopicEmotionSent() {
        activity.resetInputState()
    }

    override fun onTopicEmotionRefreshed() {
        activity.refreshEmotionPanel()
        if (activity.gifTabVisible) {
            activity.showGifEmotionTab(0L)
            activity.hideEmotionTab()
        }
    }
}
