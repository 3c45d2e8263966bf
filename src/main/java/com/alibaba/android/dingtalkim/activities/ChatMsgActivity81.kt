/*
 * Turns broadcasts aimed at an open chat screen into actions on the ChatMsgActivity it holds. It
 * picks a branch by comparing the intent action with fixed strings, and for a few branches with
 * actions the activity supplies. Many branches first check that the broadcast targets this screen
 * and drop it otherwise, using the conversation id, the corp id or a seed the activity set when it
 * started the request. Slow or UI-bound work is handed off: sends run on a "third_msg" thread
 * through Task3 and Task4, mode switches and the screenshot display go through the main handler,
 * and @ display names come back through an event-bus callback. The screenshot path needs
 * screenshot mode set and a redraw before capture is posted.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.widget.Toast

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts
import com.alibaba.android.dingtalkim.chat.member.model.CustomGroupRole
import com.alibaba.android.dingtalkim.forward.ForwardAppendInfo
import com.alibaba.android.dingtalkim.imtools.ConversationUtils
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.telebase.TelConfInterface
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.eventbus.EventButler
import com.alibaba.doraemon.performance.DDStringBuilderProxy
import com.alibaba.wukong.Callback
import com.amap.api.services.core.PoiItem

import unnamed.AppContextHolder
import unnamed.DisplayUtils
import unnamed.SpmTracker
import unnamed.NumberParser
import unnamed.IntentArgs
import unnamed.StringUtils2
import unnamed.R
import unnamed.DefaultConfig
import unnamed.NameFormatter
import unnamed.FileSendHelper
import unnamed.ScreenshotCallback
import unnamed.AtMessageSender
import unnamed.EmotionReplyManager
import unnamed.ImFeatureFlags
import unnamed.IntentParcelHelper
import unnamed.ImLogger
import unnamed.EnterStatistics
import unnamed.ConversationKeyBuilder
import unnamed.MainHandler

/**
 * 聊天页的广播接收器
 */
internal class ChatMsgActivity81(val chatActivity: ChatMsgActivity) : BroadcastReceiver() {
    /**
     * 收广播
     *
     * @param context 内容
     * @param intent  数据
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The action is read once so every branch compares against the same value; the literal
        // sits on the left of ==, so a null action matches none of the literal branches.
        val action = intent.action
        // Broadcasts that arrive after the activity is destroyed are dropped here, so no branch
        // below touches a torn-down screen.
        if (chatActivity.isDestroyed()) return

        // Branches are tested top to bottom and only the first match runs, so the
        // activity-supplied actions near the end are reached only when no earlier literal matched.
        when {
            "finish_chat" == action -> {
                // Only a conversation whose type() is 1 is closed; any other type, or no loaded
                // conversation, ignores the broadcast.
                if (chatActivity.conversation != null && 1 == chatActivity.conversation!!.type()) {
                    chatActivity.finish()
                }
            }

            //选择群成员成功后回调
            "com.workapp.choose.people.from.group.member" == action -> {
                // The identify string says which screen asked for the member pick, so this one
                // action serves both conference creation and @ selection.
                val activityIdentify = intent.getStringExtra("activity_identify")

                if ("ACTIVITY_IDENTIFY_CONFERENCE" == activityIdentify
                    || "ACTIVITY_IDENTIFY_TELE_CONFERENCE" == activityIdentify
                    || "ACTIVITY_IDENTIFY_VIDEO_CONFERENCE" == activityIdentify
                    || "ACTIVITY_IDENTIFY_VOIP_CONFERENCE" == activityIdentify
                    || "ACTIVITY_IDENTIFY_VIDEO_CONFERENCE_OLD" == activityIdentify
                ) {
                    // The pick is stored on the activity before any check, so it is overwritten
                    // even when the list is empty or missing.
                    chatActivity.chosenUsers = intent.getParcelableArrayListExtra("choose_user_identities")
                    chatActivity.updateTargetConversation(intent.getStringExtra("conversation_id"))
                    // An empty or missing selection starts no conference and tracks nothing.
                    if (chatActivity.chosenUsers != null && chatActivity.chosenUsers!!.size > 0) {
                        // Joins the uids with commas and no trailing comma; for example uids 11
                        // and 22 give "11,22", which becomes "{11,22}" in the tracking props.
                        val sBulid = DDStringBuilderProxy.getDDStringBuilder()
                        for (i in 0 until chatActivity.chosenUsers!!.size) {
                            sBulid.append(chatActivity.chosenUsers!![i].uid)
                            if (i != chatActivity.chosenUsers!!.size - 1) {
                                sBulid.append(",")
                            }
                        }
                        val uids = sBulid.toString()

                        val props = HashMap<String, String>()
                        props["uids"] = "{$uids}"

                        val urlParams = Bundle()
                        urlParams.putString("conversation_id", chatActivity.conversationId)
                        urlParams.putBoolean("conference_from_home", false)
                        // Only the OLD video identifier sets the old-engine flag; it still reaches
                        // startVideoConference through the final else.
                        if ("ACTIVITY_IDENTIFY_VIDEO_CONFERENCE_OLD" == activityIdentify) {
                            urlParams.putBoolean("k_use_old_conf_engine", true)
                        }

                        // Each identifier maps to one tracking event and one TelConfInterface
                        // starter; the final else covers both VIDEO_CONFERENCE and
                        // VIDEO_CONFERENCE_OLD.
                        if ("ACTIVITY_IDENTIFY_CONFERENCE" == activityIdentify) {
                            SpmTracker.getInstance().ctrlClicked("meeting_creat_from_group", props)
                            TelConfInterface.getInstance().startConference(chatActivity, chatActivity.chosenUsers, urlParams)
                        } else if ("ACTIVITY_IDENTIFY_TELE_CONFERENCE" == activityIdentify) {
                            SpmTracker.getInstance().ctrlClicked("chat_grouptelecall_button_ok_click", props)
                            TelConfInterface.getInstance().startTeleConference(chatActivity, chatActivity.chosenUsers, urlParams)
                        } else if ("ACTIVITY_IDENTIFY_VOIP_CONFERENCE" == activityIdentify) {
                            SpmTracker.getInstance().ctrlClicked("chat_groupvoipcall_button_ok_click", props)
                            TelConfInterface.getInstance().startVoipConference(chatActivity, chatActivity.chosenUsers, urlParams)
                        } else {
                            SpmTracker.getInstance().ctrlClicked("chat_groupvideocall_button_ok_click", props)
                            TelConfInterface.getInstance().startVideoConference(chatActivity, chatActivity.chosenUsers, urlParams)
                        }
                    }
                } else if ("ACTIVITY_IDENTIFY_AT" == activityIdentify) {
                    // The seed must equal the activity's atSeed, so a pick made for another
                    // request is ignored; a missing extra reads as 0.
                    val atSeed = intent.getLongExtra("intent_key_at_seed", 0)
                    if (chatActivity.atSeed != atSeed) {
                        return
                    }
                    chatActivity.chosenUsers = intent.getParcelableArrayListExtra("choose_user_identities")
                    chatActivity.chosenRoles = intent.getParcelableArrayListExtra<CustomGroupRole>("choose_role_list")
                    // Called only after both users and roles are stored on the activity, where the
                    // handler reads them.
                    chatActivity.onAtTargetsChosen()
                }
            }

            "com.workapp.ding.settings" == action -> {
                // Stores the picked users and the target conversation, then collects the picked
                // uids except the current account's own uid.
                chatActivity.chosenUsers = intent.getParcelableArrayListExtra("choose_user_identities")
                chatActivity.updateTargetConversation(intent.getStringExtra("conversation_id"))
                intent.getIntExtra("ding_delay_time", 200)
                intent.getBooleanExtra("is_ding_need_remind", true)
                val dingUidList = arrayListOf<Long>()
                // The !! means this branch expects the broadcast to carry choose_user_identities.
                for (index in 0 until chatActivity.chosenUsers!!.size) {
                    if (chatActivity.chosenUsers!![index].uid != AppContextHolder.getInstance().account.currentUid) {
                        dingUidList.add(chatActivity.chosenUsers!![index].uid)
                    }
                }
                // A toast appears when nobody besides the current user was picked; for example
                // picking only yourself leaves dingUidList empty.
                if (dingUidList.size == 0)
                    DisplayUtils.toast(R.string.ding_member_empty)
            }

            // 会话名称改变了
            "com.workapp.conversation.title.CHANGED" == action -> {
                val cid = intent.getStringExtra("cid")
                // Title changes for other conversations are ignored; a match needs both a cid
                // extra and a loaded conversation.
                if (cid != null && chatActivity.conversation != null
                    && cid == chatActivity.conversation!!.conversationId()
                ) {
                    val conType = intent.getStringExtra("conversation_title")
                    chatActivity.conversationTitle = conType

                    // 更新标题
                    chatActivity.updateTitle(chatActivity.conversationTitle)

                }
            }

            "com.workapp.CONVERSATION_ENTERPRISE_CHANGED" == intent.action -> {
                val conversationID = intent.getStringExtra("cid")
                val isNowEnterprise = intent.getBooleanExtra("is_enterprise_group", false)
                // An empty cid never matches. The switch is posted to mainHandler rather than done
                // here, and Task1 picks company or home input mode from the flag.
                if (!TextUtils.isEmpty(conversationID) && conversationID == chatActivity.conversationId) {
                    chatActivity.mainHandler!!.post(ChatMsgActivity81Task1(this, isNowEnterprise))
                }
            }
            // for forward message
            "com.workapp.conversation.FORWARD" == action -> {
                // With forwarding turned off on this screen, every forward broadcast is dropped
                // before any seed check.
                if (chatActivity.forwardDisabled) {
                    return
                }
                val menuSeed = intent.getLongExtra("intent_key_menu_seed", 0)
                // Forward mode 2 skips the seed check; any other mode needs the menu seed to equal
                // requestSeed, so forwards started from another screen are ignored.
                if (2 != IntentArgs.getInt(intent, "intent_key_im_forward_mode", 0) && menuSeed != chatActivity.requestSeed) {
                    return
                }

                val forwardTargetCid = intent.getStringExtra("conversation_id")
                val messageId = intent.getStringExtra("message_id")
                val showForwardSuccessToast = intent.getBooleanExtra("show_forward_success_toast", true)
                val mediaId = intent.getStringExtra("media_id")
                val bizType = intent.getStringExtra("forward_biz_type")
                val appendSendInfo = IntentParcelHelper.getExtra(intent, "forward_append_send_info") as ForwardAppendInfo?
                if (!TextUtils.isEmpty(forwardTargetCid) && !TextUtils.isEmpty(messageId)) {
                    // Runs only when both the target cid and the message id are non-empty.
                    chatActivity.forwardMessage(NumberParser.parseLong(messageId, 0), forwardTargetCid, appendSendInfo, showForwardSuccessToast, mediaId, bizType)
                }

            }

            "com.workapp.msg.at" == action -> {
                // Returns when there is no conversation, for type-1 conversations that
                // ConversationUtils does not allow @ in, and for tags 7 and 10. Because && binds
                // tighter than ||, the type check and the support check form one term.
                if (chatActivity.conversation == null || chatActivity.conversation!!.type() == 1 && !ConversationUtils.supportsAtInSingleChat(chatActivity.conversation) || chatActivity.conversation!!.tag() == 7L || chatActivity.conversation!!.tag() == 10L) {
                    return
                }
                val text = chatActivity.inputBar.sendMessageEditText
                var atText: SpannableString
                val role = intent.getParcelableExtra<CustomGroupRole>("group_role")
                // A role is inserted only with a positive id and a non-empty name, and its name is
                // cached in atRoleNames once per id.
                if (role != null && role.id > 0 && !TextUtils.isEmpty(role.name)) {
                    if (!chatActivity.atRoleNames.containsKey(role.id)) chatActivity.atRoleNames.put(role.id, role.name)
                    atText = SpannableString(NameFormatter.toAtText(role.name))
                    atText.setSpan(" ", atText.length - 1, atText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val roleIndex = text.selectionStart
                    // selectionStart is negative when the field has no selection, so the text is
                    // appended; otherwise it is inserted at the cursor.
                    if (roleIndex < 0) text.append(atText) else {
                        val et = text.text
                        et.insert(roleIndex, atText)
                    }
                    chatActivity.onAtTextInserted()
                }

                // One broadcast can carry both a role and a user; the role is inserted first, then
                // the user, if present, is resolved asynchronously.
                val atUser = intent.getParcelableExtra<UserProfileObject>("user") ?: return
                val identity = UserIdentityObject.getUserIdentityObject(atUser)
                if (identity == null) {
                    return
                }
                // The display name is loaded with the conversation's AT_CONTENT name scheme. The
                // EventButler callback wraps Task2 with the activity, so the name arrives in
                // Task2.onSuccess, which inserts the @ text.
                val content = ConversationUtils.getNameScheme(chatActivity.conversation, DingtalkBaseConsts.NAME_SCHEME_CATEGORY.AT_CONTENT)
                AtMessageSender.loadDisplayName(chatActivity.conversationId, ConversationUtils.getOrgId(chatActivity.conversation), identity.uid, content,
                        (Doraemon.getArtifact("EVENTBUTLER") as EventButler).newCallback(
                                ChatMsgActivity81Task2(this, identity, text), Callback::class.java, chatActivity))
            }
            "com.workapp.msg.update" == action ||
            "com.workapp.msg.sender.update" == action ->
            {
                // Either update action reloads the whole list data source, and only when the list
                // helper exists.
                if (chatActivity.messageListHelper != null) {
                    EnterStatistics.SingletonHolder.getInstance().record("ACTION_MSG_UPDATE")
                    chatActivity.messageListHelper.dataSource.reload()
                }
            }
            "action_emotion_reply_fail" == action -> {
                val cid = intent.getStringExtra("cid")
                // Only a failure for this conversation reloads the list, shows the failure message
                // and informs EmotionReplyManager.
                if (TextUtils.equals(cid, chatActivity.conversationId)) {
                    if (chatActivity.messageListHelper != null) {
                        EnterStatistics.SingletonHolder.getInstance().record("ACTION_EMOTION_REPLY_FAIL")
                        chatActivity.messageListHelper.dataSource.reload()
                    }
                    DisplayUtils.showMessage("", chatActivity.getString(R.string.dt_im_emotion_reply_fail))
                    EmotionReplyManager.SingletonHolder.getInstance().onReplyFailed(chatActivity.conversationId)
                }
            }
            "com.workapp.choose.people.from.contact" == action -> {
                val users = intent.getParcelableArrayListExtra<UserIdentityObject>("choose_user_identities")
                val activityIdentify = intent.getStringExtra("activity_identify")
                // Only the name-card picker's result is handled here, and only the first picked
                // user becomes the card.
                if (users != null && users.size > 0 &&
                        "ACTIVITY_IDENTIFY_NAME_CARD" == activityIdentify
                ) {

                    val user = users[0]
                    if (user == null) {
                        return
                    }
                    val data = NamecardDo()
                    data.uid = user.uid
                    data.name = user.nick
                    // The mobile number is copied only when source is 1; otherwise the card
                    // carries no phone.
                    if (user.source == 1) {
                        data.phone = user.mobile
                    }
                    data.avatarMediaId = user.mediaId
                    // The send runs on the "third_msg" thread through Task3, not on the receiver's
                    // thread.
                    DisplayUtils.getThread("third_msg").start(ChatMsgActivity81Task3(this, data))
                }
            }
            "com.workapp.msg.send" == action -> {
                val entityList = intent.getParcelableArrayListExtra<Parcelable>("msg_entity_list")
                val spaceKey = intent.getStringExtra("space_statistic_key")
                val spaceTransferSrc = intent.getStringExtra("space_transfer_src")
                // The conversation key is computed now, on the receiver's thread, and passed to
                // Task4 with the entities.
                val conversationKey = ConversationKeyBuilder.build(chatActivity.conversation)
                // A missing entity list sends nothing.
                if (null != entityList) {
                    DisplayUtils.getThread("third_msg").start(
                        ChatMsgActivity81Task4(this, entityList, spaceKey, spaceTransferSrc, conversationKey)
                    )
                }
            }

            "com.workapp.action.poi_info" == action -> {
                val seed = IntentArgs.getLong(intent, "intent_key_seed", 0L)
                // A seed of 0 or less, including a missing extra, skips the check; a positive seed
                // must equal requestSeed.
                if (seed > 0 && chatActivity.requestSeed != seed) {
                    return
                }
                val poiItem = intent.getParcelableExtra<PoiItem>("poi_info_key")
                // A location is sent only when a POI arrived and the activity allows sending
                // locations.
                if (poiItem != null && chatActivity.canSendLocation()) {
                    var longitude= intent.getDoubleExtra("map_longitude", 0.0)
                    // 兼容逻辑,经度为零时使用POI坐标
                    if (longitude == 0.0 && poiItem.latLonPoint != null) {
                        longitude = poiItem.latLonPoint.longitude
                    }
                    var latitude = intent.getDoubleExtra("map_latitude", 0.0)
                    // 兼容逻辑,纬度为零时使用POI坐标
                    if (latitude == 0.0 && poiItem.latLonPoint != null) {
                        latitude = poiItem.latLonPoint.latitude
                    }
                    val image =
                        intent.getStringExtra("location_image")
                    // For example, with map_longitude missing and the POI at longitude 116.4,
                    // 116.4 is sent; any nonzero map value is kept over the POI's.
                    chatActivity.messageSender.sendLocationMessage(image, latitude, longitude, poiItem.title)
                }
            }

            "com.workapp.org.sync" == action -> {
                //刷新会话历史成员
                chatActivity.refreshHistoryMembers()
            }

            "com.workapp.org_employee_change" == action -> {
                //刷新会话历史成员
                chatActivity.refreshHistoryMembers()
            }
            "action_decrypt_msg_in_conversation" == action -> {
                val cid = intent.getStringExtra("conversation_id")
                val corpId = intent.getStringExtra("corp_id")
                val conversationCorpId = ConversationUtils.getCorpId(chatActivity.conversation)
                // Clears when either the cid matches this conversation or the corp id matches its
                // corp, and only while at least one message is visible.
                if ((cid != null && chatActivity.conversation != null && cid == chatActivity.conversation!!.conversationId() || corpId != null && corpId == conversationCorpId) && chatActivity.getVisibleMessageCount() > 0) {
                    chatActivity.clearMessageWithGroupIdSet("ACTION_DECRYPT_MSG_IN_CONVERSATION")
                }
            }
            // Sends the chosen file URIs through FileSendHelper using the activity's conversation
            // and message sender.
            chatActivity.getChooseFilesAction() == action ->
                FileSendHelper.sendFiles(
                    chatActivity, chatActivity.conversation, chatActivity.messageSender,
                    intent.extras!!.getParcelableArrayList("choose_files_uris")
                )
            chatActivity.getPickResultAction() == action -> {
                chatActivity.handlePickResult(intent)
            }
            "intent_key_back_to_chat_msg_activity_show_keyboard" == action -> {
                chatActivity.showKeyboard()
            }
            // Both the pick-result action and a non-null customAction lead to handlePickResult.
            chatActivity.customAction != null
                    && chatActivity.customAction == action -> chatActivity.handlePickResult(intent)
            "broad_cast_action_clear_manual" == action -> if (chatActivity.getManualMessageManager() != null) {
                //清理手动消息被缓存的map
                val caches = chatActivity.getManualMessageManager().caches
                // Both the image LRU cache and the bitmap cache are fully emptied.
                caches.imageCache.lruCache.evictAll()
                caches.bitmapCache.evictAll()
            }
            TextUtils.equals("action_msg_list_scroll_to", action) -> {
                val cid = intent.getStringExtra("cid")
                // Only a to-bottom request for this conversation acts; Task5 scrolls 50 ms later
                // on the main handler.
                if (chatActivity.conversation != null
                    && TextUtils.equals(cid, chatActivity.conversation!!.conversationId())
                ) {
                    if (intent.getBooleanExtra("key_is_to_bottom", false)) {
                        MainHandler.getInstance().postDelayed(ChatMsgActivity81Task5(this), 50)
                    }
                }
            }

            TextUtils.equals("intent_action_multiselect_screenshot", action) -> {
                //埋点记录
                SpmTracker.getInstance().uploadClickPropsWithSpmD("chat_trans_screenshot_trans_click")
                // The click is tracked before this check, so it counts even when no list view
                // exists.
                if (chatActivity.messageListView == null) {
                    return
                }

                //计算要截图的高度
                val topHeight : Int= chatActivity.messageListHelper.getScrollOffset()//RecyclerView当前的偏移量
                val midHeight = chatActivity.messageListView.measuredHeight
                // The capture height is the part scrolled off above the viewport plus the visible
                // height; for example offset 1200 and view height 1800 give 3000.
                val totalHeight = topHeight + midHeight
                // A zero height leaves nothing to capture.
                if (totalHeight == 0) {
                    return
                }
                //图片尺寸限定检测
                if (totalHeight >= 10000) {
                    DtToastTool.show(AppContextHolder.getString(R.string.dt_im_screenshot_height_oversize_tips), Toast.LENGTH_SHORT)
                    return
                }
                val adapter = chatActivity.messageListHelper.adapter
                if (adapter == null) {
                    return
                }
                //开始截图
                val width = DisplayUtils.getScreenWidth(chatActivity)
                // The callback is sized to the screen width and the total height, and it gets the
                // chat background drawable.
                val callback = ScreenshotCallback(width, totalHeight, chatActivity.chatBackgroundView.background, DefaultConfig.get())

                // The loading dialog is requested with a delay of 500; ChatMsgActivity83 dismisses
                // it once the preview shows.
                chatActivity.showLoadingDialogDelay(R.string.dt_im_screenshot_forward_generating_tips, 500)
                //重绘完成后再生成截图
                chatActivity.setScreenshotMode(true)
                chatActivity.messageListView.invalidate()
                // Screenshot mode is set and the list invalidated first. Posting to the view's
                // queue lets the capture run after the redraw, and Task6 then hops to mainHandler
                // to show ChatMsgActivity83.
                chatActivity.messageListView.post(ChatMsgActivity81Task6(this, callback))
            }
            intent.action == "intent_action_refresh_setting_red_dot" ->
                chatActivity.refreshSettingRedDot()

            "com.workapp.action.darkthemechange.notify.recreate" == intent.action -> {
                // Recreate is wrapped so an exception is logged instead of escaping onReceive.
                try {
                    ImLogger.log(ChatMsgActivity.TAG, StringUtils2.concat(
                        arrayOf(
                            "[onReceive]",
                            "com.workapp.action.darkthemechange.notify.recreate",
                            ":",
                            "recreate"
                        )
                    ))
                    chatActivity.recreate()
                } catch (e: Exception) {
                    ImLogger.log(ChatMsgActivity.TAG, StringUtils2.concat(
                        arrayOf(
                            "com.workapp.action.darkthemechange.notify.recreate",
                            ":",
                            e.toString()
                        )
                    ))
                }

            }
            "action_group_nick_updated" == intent.action -> {
                chatActivity.onGroupNickUpdated()
            }

            "exit_chat_activity" == intent.action -> {
                // The exit request is honoured only when the rich-text feature flag is on.
                if (!ImFeatureFlags.isRichTextBaseEnabled()) {
                    return
                }
                val cidExit = intent.getStringExtra("conversation_id")
                // Exits only when the cid is non-empty and equals this conversation's id; that is
                // what the negated condition expresses.
                if (!(TextUtils.isEmpty(cidExit) || cidExit != chatActivity.conversationId)) {
                    val tips = intent.getStringExtra("exit_activity_tips")
                    chatActivity.exitWithTips(tips)
                }
            }

            "dynamic_emotion_multi_skin_update" == intent.action -> {
                val emotionName = intent.getStringExtra("update_emotion_name")
                // Only an update of the "[OK]" emotion clears messages, and only once the list
                // helper exists.
                if (TextUtils.equals(emotionName, "[OK]") && chatActivity.messageListHelper != null) {
                    chatActivity.clearMessageWithGroupIdSet("EMOTION_MULTI_SKIN_UPDATE")
                }

            }


        }
    }
}
