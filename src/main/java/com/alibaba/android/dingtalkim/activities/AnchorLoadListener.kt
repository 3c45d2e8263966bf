/*
 * Listens to the list model while it jumps to an anchor message, and reaches the activity through
 * its AnchorMessageCallback parent. When the load starts, it records and clears the unread count
 * and copies the anchor details from the conversation's local extras onto the activity. When data
 * changes, it scrolls to the message's position and, 300 ms later, runs AnchorHighlightRunnable on
 * that position.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.models.ChatMsgListModel
import com.alibaba.wukong.im.Message
import unnamed.ActivityUtils
import unnamed.ImLogger

internal class AnchorLoadListener(
    val parent: AnchorMessageCallback,
    val message: Message
) : ChatMsgListModel.OnDataChangeListener {

    override fun onLoadStart(paramInt: Int, paramObject: Any?) {
        val host = this.parent.activity
        if (host.conversation != null) {
            // The count is read before the reset, so the activity keeps the value that the reset
            // clears.
            host.unreadCount = host.conversation!!.unreadMessageCount()
            host.conversation!!.resetUnreadCount()
            val map = host.conversation!!.localExtras()
            if (map != null) {
                host.anchorType = map["anchorType"]
                host.anchorMessageId = map["anchorMessageId"]
                host.customAnchorRoleTips = map["custom_anchor_role_tips"]
                ChatMsgActivity.saveAnchorLocalExtras(host.conversation!!)
            }
        }
    }

    override fun onLoadComplete(paramInt: Int, paramObject: Any?, paramBoolean: Boolean) {}

    /**
     * On failure the error is shown and preloading is turned back on, as at the end of
     * AnchorHighlightRunnable.
     */
    override fun onLoadError(paramInt1: Int, paramString1: String?, paramString2: String?, paramObject: Any?) {
        ImLogger.logTagged(ChatMsgActivity.TAG, "loadToAnchorImpl mode = ", paramInt1, ", code = ", paramString1, ", reason = ", paramString2)
        ActivityUtils.showError(paramString1, paramString2)
        this.parent.activity.messageListView!!.setPreLoadEnabled(true)
    }

    override fun onCancel(paramInt: Int, paramObject: Any?) {}

    override fun beforeDataChange(paramInt: Int, paramObject: Any?) {}

    override fun onDataChange(paramInt1: Int, paramInt2: Int, paramObject: Any?) {
        if (this.parent.activity.messageListView != null) {
            this.parent.activity.messageListView!!.locateMessage(paramInt2, this.message, false, true)
            // The delay lets the scroll from locateMessage take effect before the highlight looks
            // up the visible rows.
            this.parent.activity.messageListView!!.postDelayed(AnchorHighlightRunnable(this, paramInt2), 300L)
        }
    }
}
