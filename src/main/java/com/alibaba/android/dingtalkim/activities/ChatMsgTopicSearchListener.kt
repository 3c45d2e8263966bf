/*
 * Reacts to the topic emotion search center only when a searched emotion is sent, by resetting the
 * activity's input state; the other two events are ignored.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.gifemotion.search.TopicEmotionSearchCenter

/**
 * 话题表情搜索中心监听器
 */
internal class ChatMsgTopicSearchListener(private val activity: ChatMsgActivity) : TopicEmotionSearchCenter.TopicEmotionSearchListener {

    override fun onTopicEmotionSearchSent() {
        activity.resetInputState()
    }

    override fun onDynamicEmotionSearchShowed() {
    }

    override fun onImeVisibleChanged(visible: Boolean) {
    }
}
