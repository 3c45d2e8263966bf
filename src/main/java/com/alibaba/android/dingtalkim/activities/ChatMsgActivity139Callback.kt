/*
 * Runs once the anchor message is found and picks the tip to show over the message list. The tip
 * is either the unread count or a mention or announcement tip for the message given at
 * construction. The choice uses the visible row range read when the result arrives. unreadCount is
 * zeroed afterward unless the activity is already destroyed.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils

import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Message

import unnamed.ImLogger
import unnamed.NumberParser
import unnamed.R

/**
 * 未读消息较多时，显示未读提示；有@相关消息时优先显示对应的提示。
 */
internal class ChatMsgActivity139Callback(private val outer: ChatMsgActivity139, private val message: Message) : Callback<Any?> {

    /**
     * Errors are ignored and leave unreadCount unchanged.
     */
    override fun onException(code: String?, reason: String?) {
    }

    override fun onSuccess(offsetMessage: Any?) {
        val activity = outer.activity

        val anchorMessage = offsetMessage as Message?
        if (activity.isDestroyed()) {
            // Returning here skips the reset of unreadCount.
            return
        }
        val lastVisibleDataPosition = activity.messageListView.getLastVisibleDataPosition()
        val firstVisibleDataPosition = activity.messageListView.getFirstVisibleDataPosition()
        // A tip needs more unread messages than visible rows, and more than 9. Example: rows 3 to
        // 10 show 8, so 12 unread qualifies and 9 does not.
        if (activity.unreadCount > lastVisibleDataPosition - firstVisibleDataPosition + 1 && activity.unreadCount > 9) {
            // Captured so the nested callback shows this count, even though unreadCount is zeroed
            // when this method ends.
            val unreadText = activity.unreadCount

            // Without an anchor message no tip is shown.
            if (anchorMessage != null) {
                // 设置偏移
                activity.unreadBadge?.anchorMessage = anchorMessage

                // By operator precedence, "announce" needs neither mentionExtra nor the first
                // group. The other four types need both mentionType and mentionExtra to be
                // non-empty.
                if (!TextUtils.isEmpty(activity.mentionType) && !TextUtils.isEmpty(activity.mentionExtra)
                        && ("at" == activity.mentionType
                                || "at_group_role" == activity.mentionType
                                || "at_all" == activity.mentionType
                                || "special" == activity.mentionType)
                        || "announce" == activity.mentionType) {
                    activity.getMessageAndCompareOffset(message, object : Callback<Any?> {

                        override fun onSuccess(result: Any?) {
                            val mentionInfo = result as ChatMsgActivity.MessageOffset

                            // The offset is parsed with 0 as the default and compared with last
                            // minus first, one less than the visible count. Example: rows 3 to 10
                            // give 7, so offset "8" shows the mention tip, while "7" or an
                            // unparsable offset falls back to the unread count.
                            if (NumberParser.parseInt(mentionInfo.offset, 0) > lastVisibleDataPosition - firstVisibleDataPosition) {
                                if ("at" == activity.mentionType) {
                                    activity.showNotificationTip(activity.getString(R.string.notification_at_title),
                                            mentionInfo.message)
                                } else if ("at_group_role" == activity.mentionType) {
                                    // The group role name is the title when it is present.
                                    val title = if (activity.groupRoleName != null) activity.groupRoleName
                                        else activity.getString(R.string.notification_at_title)
                                    activity.showNotificationTip(title, mentionInfo.message)
                                } else if ("at_all" == activity.mentionType) {
                                    activity.showNotificationTip(activity.getString(R.string.dt_im_conversation_at_all_title),
                                            mentionInfo.message)
                                } else if ("special" == activity.mentionType) {
                                    activity.showNotificationTip(activity.getString(R.string.tip_special), mentionInfo.message)
                                } else if ("announce" == activity.mentionType) {
                                    activity.showNotificationTip(activity.getString(R.string.announce_group),
                                            mentionInfo.message)
                                }
                            } else {
                                // 否则显示未读消息数量
                                activity.showNotificationTip(activity.getString(
                                        R.string.chat_unread_message_tip,
                                        unreadText.toString()), anchorMessage)
                            }
                        }

                        override fun onException(code: String?, reason: String?) {
                            ImLogger.log("getMessageAndCompareOffset#code=", code, ",reason=", reason)
                        }

                        override fun onProgress(data: Any?, progress: Int) {
                        }

                    })
                } else {
                    // Types without a dedicated tip show the unread count, anchored at the found
                    // message.
                    activity.showNotificationTip(activity.getString(R.string.chat_unread_message_tip,
                            activity.unreadCount.toString()), anchorMessage)
                }
            }
        }

        // Reached on every completed path, including when no tip was shown.
        activity.unreadCount = 0
    }

    override fun onProgress(data: Any?, progress: Int) {
    }

}
