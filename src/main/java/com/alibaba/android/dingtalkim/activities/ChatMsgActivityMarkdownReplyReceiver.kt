/*
 * Turns a reply broadcast into a markdown reply in the chat input. After closing popups and
 * overlays, it checks that the broadcast matches the activity's current request and that the
 * message may be replied to. It then builds the reply from the intent extras, shows it through the
 * reply manager and sends any mention info. Next it merges the mention and role maps into the
 * activity, fills any prefilled text with names and emotion spans, and sends at once for a service
 * group answer marked for direct use.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyGenerateParam
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils
import com.alibaba.android.dingtalkim.imtools.reply.PartialReplyObject
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils
import com.alibaba.wukong.im.Message
import unnamed.DisplayUtils
import unnamed.IntentArgs
import unnamed.PrivateExtensionChecker
import unnamed.R
import unnamed.ServiceGroupHelper
import unnamed.StringUtils2
import java.util.HashMap

internal class ChatMsgActivityMarkdownReplyReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent) {
        // Popups and overlays are dismissed before any check, so even a broadcast that is rejected
        // below closes them.
        if (activity.messagePopup != null) {
            activity.messagePopup.dismiss()
        }
        activity.hideOverlays()
        val serializableExtra = data.getSerializableExtra("message")
        // The seed defaults to 0. The broadcast is handled only when the seed equals the
        // activity's requestSeed and a non-empty user name and a Message are present.
        val longExtra = data.getLongExtra("intent_key_menu_seed", 0)
        val userName = data.getStringExtra("user_name")
        if (!TextUtils.isEmpty(userName) && longExtra == activity.requestSeed && serializableExtra is Message) {
            val message = serializableExtra as Message?
            if (MarkdownReplyUtils.canReply(message, userName)) {
                // On a restricted chat the reply is refused. A toast is shown only when
                // PrivateExtensionChecker.check returns false, and the method returns in both
                // cases.
                val restricted = activity.isRestricted()
                if (restricted) {
                    if (!PrivateExtensionChecker.check(message!!.conversation(), null)) {
                        DisplayUtils.showToast(R.string.dt_banned_cannot_do_this_operation)
                    }
                    return
                }
                // Service group answer info is built only when extra_from_svc_grp is set. A
                // missing result_msg_id becomes -1.
                val isSvcGrp = data.getBooleanExtra("extra_from_svc_grp", false)
                val useDirectly = data.getBooleanExtra("extra_reply_directly", false)
                var tag: ServiceGroupHelper.AnswerInfo?
                tag = null
                if (isSvcGrp) {
                    val msgId = data.getLongExtra("result_msg_id", -1)
                    val answerId = data.getStringExtra("result_answer_id")
                    tag = ServiceGroupHelper.AnswerInfo(msgId, answerId, useDirectly)
                }
                // Mention info is sent unless the intent explicitly sets this flag to false.
                val appendCidInfo = IntentArgs.getBoolean(data, "intent_key_need_append_at_info", true)
                val chatReplyContextExtra = IntentArgs.getSerializable(data, "intent_key_chat_reply_context_extra")
                val partialReplyObj = IntentArgs.getSerializable(data, "intent_key_reply_part_of_text") as PartialReplyObject?
                val info = MarkdownReplyGenerateParam.Builder()
                info.context = activity
                info.message = message
                info.partialReply = partialReplyObj
                info.userName = userName
                info.title = userName
                info.chatConfig = activity.conversation
                info.svcGroupInfo = tag
                info.contextExtra = chatReplyContextExtra
                // generate may return null. Only a non-null, valid result is shown and gets a
                // close listener.
                val markdownReplyInfo = MarkdownReplyUtils.generate(info.build())
                // The same at-uid map is read again further down and merged into the activity's
                // own map.
                val map2 = IntentArgs.getSerializable(data, "intent_key_at_uid_map") as HashMap<*, *>?
                MarkdownReplyUtils.appendAtInfo(markdownReplyInfo, map2, message)
                if (markdownReplyInfo != null && markdownReplyInfo.isValid()) {
                    if (activity.replyManager != null) {
                        activity.setReplyMode(1)
                        activity.closeMenus()
                        activity.prepareReply()
                        // The third argument is true only for a service group answer that is not
                        // meant to be sent directly.
                        activity.replyManager.showReply(markdownReplyInfo.text, markdownReplyInfo, tag != null && !useDirectly, true)
                        if (appendCidInfo) {
                            val linkAddressInfo: HashMap<*, *>?
                            if (markdownReplyInfo.atUidMap != null && !markdownReplyInfo.atUidMap.isEmpty()) {
                                linkAddressInfo = if (markdownReplyInfo.atUidMap != null) HashMap(markdownReplyInfo.atUidMap) else null
                                activity.sendReplyWithAtInfo(linkAddressInfo, activity.sessionId)
                                if (markdownReplyInfo.atUidMap != null) {
                                    markdownReplyInfo.atUidMap.clear()
                                }
                            } else {
                                activity.sendReplyWithAtInfo(null, activity.sessionId)
                            }
                        }
                    }
                    // The close listener is attached even when replyManager is null, as long as
                    // the reply is valid.
                    markdownReplyInfo.closeListener = ChatMsgActivityMarkdownReplyCloseListener(activity)
                }
                if (activity.inputBar != null && activity.inputBar.sendMessageEditText != null) {
                    // Any failure while casting or merging the two maps is caught and ignored, so
                    // a malformed extra skips the merge but not the text filling below.
                    try {
                        val uidMap = IntentArgs.getSerializable(data, "intent_key_at_uid_map") as HashMap<*, *>?
                        if (uidMap != null) {
                            // putAll merges into the existing maps, so a uid that is already
                            // present gets its name replaced by the intent's value.
                            activity.atUidMap.putAll(uidMap as Map<Long, String>)
                        }
                        val roleMap = IntentArgs.getSerializable(data, "choose_role_map") as HashMap<*, *>?
                        if (roleMap != null) {
                            activity.atRoleNames.putAll(roleMap as Map<Long, String>)
                        }
                    } catch (t: Throwable) {
                    }

                    // The input is replaced only when send_text is non-empty. An empty value
                    // leaves whatever is already typed.
                    val sendText = IntentArgs.getString(data, "send_text")
                    if (!TextUtils.isEmpty(sendText)) {
                        // Mention names come from atUidMap first, then role names from
                        // atRoleNames, and emotion codes are turned into spans last.
                        val showNameText = StringUtils2.fillAtNames(StringUtils2.fillAtNames(sendText, activity.atUidMap), activity.atRoleNames)
                        val spannableText = EmotionUtils.a(activity, showNameText)
                        activity.inputBar.setInputText(spannableText)
                    }

                    // A service group answer flagged with extra_reply_directly is sent right away,
                    // after its text has been placed in the input.
                    if (tag != null && useDirectly) {
                        activity.sendMessage()
                    }
                }
            }
        }
    }
}
