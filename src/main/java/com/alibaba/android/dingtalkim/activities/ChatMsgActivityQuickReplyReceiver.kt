/*
 * Shows a quick markdown reply to a broadcast message. It hides overlays, checks that the reply is
 * allowed, builds the reply with a localized title containing the user name, and hands it to the
 * reply manager. A config switch decides whether mentions are sent along.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.dingtalk.config.base.ConfigInterface
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyGenerateParam
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils
import com.alibaba.wukong.im.Message
import unnamed.IntentArgs
import unnamed.R
import java.util.HashMap

internal class ChatMsgActivityQuickReplyReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent) {
        // Overlays are hidden before any check, so an ignored broadcast still closes them.
        activity.hideOverlays()
        val serializableExtra = data.getSerializableExtra("message")
        val userName = data.getStringExtra("user_name")
        // A missing or empty user name ends handling.
        if (TextUtils.isEmpty(userName)) {
            return
        }
        if (serializableExtra is Message) {
            val message = serializableExtra as Message?
            if (MarkdownReplyUtils.canReply(message, userName)) {
                // The title is a localized format string with the user name filled in, instead of
                // the bare name.
                val title = context.getString(R.string.dt_im_ding_quick_reply_markdown_title, userName)
                val info = MarkdownReplyGenerateParam.Builder()
                info.context = activity
                info.message = message
                info.userName = userName
                info.title = title
                info.chatConfig = activity.conversation
                val markdownReplyInfo = MarkdownReplyUtils.generate(info.build())
                val atInfo = IntentArgs.getSerializable(data, "intent_key_at_uid_map") as HashMap<*, *>?
                MarkdownReplyUtils.appendAtInfo(markdownReplyInfo, atInfo, message)
                if (markdownReplyInfo != null && markdownReplyInfo.isValid()) {
                    if (activity.replyManager != null) {
                        activity.setReplyMode(1)
                        activity.closeMenus()
                        activity.prepareReply()
                        // Both boolean flags are passed as false for a quick reply.
                        activity.replyManager.showReply(markdownReplyInfo.text, markdownReplyInfo, false, false)
                        // With the config switch on (its default is true), mentions are dropped:
                        // the map is cleared and sendQuickReply receives null. With it off, a copy
                        // of a non-empty map is sent before the original is cleared.
                        if (ConfigInterface.getInstance().getBoolean(ConfigKey.DING_IM_CUSTOM_REPLY_NO_AT_PERSON, true)) {
                            if (markdownReplyInfo.atUidMap != null) {
                                markdownReplyInfo.atUidMap.clear()
                            }
                            activity.sendQuickReply(null, null)
                        } else if (markdownReplyInfo.atUidMap != null && !markdownReplyInfo.atUidMap.isEmpty()) {
                            activity.sendQuickReply(HashMap(markdownReplyInfo.atUidMap), null)
                            markdownReplyInfo.atUidMap.clear()
                        } else {
                            activity.sendQuickReply(null, null)
                        }
                    }
                    // The close listener is set even when replyManager is null, as long as the
                    // reply is valid.
                    markdownReplyInfo.closeListener = ChatMsgActivityQuickReplyCloseListener(activity)
                }
            }
        }
    }
}
