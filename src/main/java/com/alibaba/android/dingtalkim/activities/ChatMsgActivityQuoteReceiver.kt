/*
 * Handles a quote broadcast for a message by either opening the message's detail page or quoting
 * it in the input bar. It acts only when the seed matches the activity's requestSeed and the
 * intent carries a user name and a Message. When quoting, the quote manager receives the message
 * and its binding. Unless the message is the user's own, a quote prefix and mentions are added.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.wukong.im.Message
import unnamed.DisplayUtils
import unnamed.MessageActions
import unnamed.PrivateExtensionChecker
import unnamed.R

internal class ChatMsgActivityQuoteReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent) {
        val serializable = data.getSerializableExtra("message")
        val extraMenuSeed = data.getLongExtra("intent_key_menu_seed", 0L)
        val userName = data.getStringExtra("user_name")
        if (!TextUtils.isEmpty(userName) && extraMenuSeed == activity.requestSeed && serializable != null && serializable is Message) {
            activity.hideOverlays()
            val message = serializable as Message?
            val destroyed = message!!.messageContent() != null && message.messageContent().type() == 1600
            // The detail page opens when the input bar is not visible, or when the message is not
            // flagged and has a reaction_comment_count above 0. For example, with a visible bar, a
            // type other than 1600 and a count of 3, details open instead of a quote.
            if (activity.inputBar.visibility != View.VISIBLE || !destroyed && MessageActions.getLongExtension(message, "reaction_comment_count") > 0L) {
                MessageActions.openMessageDetail(activity, message)
            } else {
                // On a restricted chat quoting is refused. A toast is shown only when
                // PrivateExtensionChecker.check returns false.
                if (activity.isRestricted()) {
                    if (!PrivateExtensionChecker.check(message!!.conversation(), null)) {
                        DisplayUtils.showToast(R.string.dt_banned_cannot_do_this_operation)
                    }
                    return
                }
                if (activity.quoteManager != null) {
                    activity.setReplyMode(1)
                    activity.closeMenus()
                    activity.prepareReply()
                    activity.quoteManager.setQuoteMessage(message)
                    MessageActions.bindQuote(message, activity.quoteManager)
                    val replyContent = MessageActions.buildQuoteAtInfo(message!!, userName)
                    // The prefix, which is the localized quote word followed by a colon, and the
                    // mentions are added only for a non-empty mention map on a message that is not
                    // from the current user.
                    if (replyContent != null && replyContent.atUidMap != null && !replyContent.atUidMap.isEmpty() && !activity.quoteManager.isSelfMessage(message)) {
                        val editText = activity.inputBar.sendMessageEditText
                        editText!!.append(activity.getString(R.string.dt_im_message_quote))
                        editText.append(":")
                        activity.sendQuickReply(replyContent.atUidMap, null)
                    }
                }
            }
        }
    }
}
