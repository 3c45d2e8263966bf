/*
 * Handles a tap on the emotion button. It starts loading emotion packages if they have not been
 * fetched, then opens and refreshes the emoji panel and records the click. Loading runs either as
 * an EmotionPackageMgrTask on a new thread or as an org emotion request with a callback. It is
 * started again on each tap while orgEmotionFetched stays false.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils
import android.view.View

import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgr
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgrListCallback
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgrTask
import com.alibaba.android.dingtalkim.models.GetOrgEmotionPackageReqModel
import com.alibaba.android.dingtalkim.models.OrgVersionObject

import unnamed.ChatTracker
import unnamed.DisplayUtils
import unnamed.HolidayArrangementCodec
import unnamed.ImApiProvider
import unnamed.ImFeatureFlags
import unnamed.LocalStorage
import unnamed.ImLogger

internal class ChatMsgActivity12(private val activity: ChatMsgActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val emotionPackageMgr = EmotionPackageMgr.getInstance()
        ImLogger.logObjects("EmotionPackageMgr", "get org emotion:", emotionPackageMgr.orgEmotionFetched)
        if (!emotionPackageMgr.orgEmotionFetched) {
            if (!ImFeatureFlags.isOrgEmotionEnabled()) {
                DisplayUtils.newThread("EmotionPackageMgr").start(EmotionPackageMgrTask(emotionPackageMgr))
            } else {
                // get org emoji
                val req = GetOrgEmotionPackageReqModel()
                // The stored org version text is decoded into the list whose org ids go into the
                // request. The same list is given to the callback.
                var localOrg = LocalStorage.getString("pref_key_emotion_org_version")
                ImLogger.logStrings("EmotionPackageMgr", "local org:", localOrg)
                // 本地记录了版本但表情数据为空时，清空版本以重新拉取
                if (!TextUtils.isEmpty(localOrg) && emotionPackageMgr.orgEmotions.isEmpty()) {
                    LocalStorage.putString("pref_key_emotion_org_version", "")
                    localOrg = ""
                    ImLogger.logMessage("EmotionPackageMgr", "sp not empty, but db data empty!")
                }
                val orgVersionList = HolidayArrangementCodec.decodeList(localOrg, OrgVersionObject::class.java)

                req.orgIds = OrgVersionObject.getOrgIdList(orgVersionList)
                ImApiProvider.getInstance().getEmotionService().getOrgEmotionPackages(req, EmotionPackageMgrListCallback(emotionPackageMgr, orgVersionList))
            }
        }

        activity.prepareEmotionPanel()

        activity.emojiPanel?.refresh()

        // Expands the panel if needed. The emoji panel is shown at once when the keyboard is
        // visible.
        if (!activity.panelState.expanded) {
            activity.panelState.expand()
        }
        if (activity.panelState.isKeyboardVisible()) {
            activity.emojiPanel?.setShown(true)
        }

        // chatMode 2 hands off to handleRestrictedEmotion and returns before the second show, the
        // tracking and refreshEmotionPanel.
        if (activity.chatMode == 2) {
            activity.handleRestrictedEmotion()
            return
        }

        if (activity.panelState.expanded) {
            activity.emojiPanel?.setShown(true)
        }

        val paramsMap = HashMap<String, String>()
        // Conversations with tag 16 add isretail=true to the tracked event.
        if (activity.conversation != null && activity.conversation!!.tag() == 16L) {
            paramsMap["isretail"] = "true"
        }
        ChatTracker.trackEvent(activity.conversation, "chat_emotion_click", "chat_emotion_click", paramsMap)

        activity.refreshEmotionPanel()

        activity.trackClick(v, "click face button")
    }

}
