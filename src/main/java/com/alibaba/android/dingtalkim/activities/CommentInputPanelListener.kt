/*
 * Forwards open and close changes of the comment input panel to the chat activity after the base
 * listener has handled them, so this panel and the common response panel share
 * onPanelStatusChanged.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.widgets.views.CommentInputPanelManager

internal class CommentInputPanelListener(private val activity: ChatMsgActivity) : CommentInputPanelManager.PanelStatusListener() {

    override fun onCommentInputPanelStatusChanged(paramBoolean: Boolean) {
        super.onCommentInputPanelStatusChanged(paramBoolean)
        ChatMsgActivity.onPanelStatusChanged(this.activity, paramBoolean)
    }
}
