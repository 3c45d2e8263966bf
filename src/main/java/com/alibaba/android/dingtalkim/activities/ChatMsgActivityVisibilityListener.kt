/*
 * Forwards every footer container visibility change to the chat activity's
 * onFooterVisibilityChanged, passing the value unchanged.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.widgets.views.chatapp.ChatAppFooterContainer

internal class ChatMsgActivityVisibilityListener(private val activity: ChatMsgActivity) : ChatAppFooterContainer.VisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        activity.onFooterVisibilityChanged(visibility)
    }
}
