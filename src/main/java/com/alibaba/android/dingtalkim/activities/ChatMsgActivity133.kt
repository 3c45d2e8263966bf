/*
 * Tells the toolbar whether the live view is full screen, and answers false when there is no live
 * view.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.chat.toolbar.presenter.ToolbarView

private class ChatMsgActivity133(private val activity: ChatMsgActivity) : ToolbarView.IToolbarInjector {

    override fun isLiveFullScreen(): Boolean {
        return activity.liveView?.isFullScreen() ?: false
    }

}
