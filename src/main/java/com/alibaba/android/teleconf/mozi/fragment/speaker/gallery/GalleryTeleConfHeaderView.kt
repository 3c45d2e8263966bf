/*
 * Shows who is speaking in the gallery header as a fixed speaking label followed by nicknames.
 * refreshActionText picks its source using a lazily read device flag. With the flag on, it shows
 * one member from SpeakerUtils. With the flag off, it uses the voice-activity service's active
 * member, falling back to the speak-detect service's speaker list. Nicknames load asynchronously
 * through UserInfoLoader and are written only while isSessionActive, so late results after the
 * session ends are dropped. Member state events and active-member changes both lead to
 * refreshActionText, and the voice-activity listener is registered only between attach and detach.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo
import com.alibaba.android.teleconf.mozi.view.TeleConfHeaderView
import com.alibaba.doraemon.performance.DDStringBuilderProxy

import unnamed.AppContextHolder
import unnamed.AvLog
import unnamed.CollectionUtils
import unnamed.DeviceProfile
import unnamed.ErrorInfo
import unnamed.ListUtils
import unnamed.R
import unnamed.ScaleUtils
import unnamed.SpeakerUtils
import unnamed.StringUtils2
import unnamed.UserInfoLoader

class GalleryTeleConfHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TeleConfHeaderView(context, attrs, defStyleAttr), VoiceActiveDetectService.OnActiveChangeListener {

    private val optGalleryWhoIsSpeakingHint by lazy { DeviceProfile.isWhoIsSpeakingHintEnabled() }

    /**
     * Resolved from the parent's layout during construction; the init block dereferences it with
     * !!, so the layout must contain root_layout.
     */
    private var rootLayout: View? = findViewById(R.id.root_layout)

    init {
        rootLayout!!.setBackgroundDrawable(null)
        // The label prefix is set once here in mActionNicksView, while mActionDesc carries only
        // the names.
        var actionNickText = ScaleUtils.getString(R.string.dt_mozi_member_speaking) + ": "
        mActionNicksView.text = actionNickText
        mActionNicksView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mActionNicksView.setTextColor(context.resources.getColor(R.color.ui_common_white2_color))
        mActionDesc.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mActionDesc.setTextColor(context.resources.getColor(R.color.ui_common_white2_color))
    }

    override fun clearActionDesc() {
        mActionDesc.text = ""
    }

    /**
     * Only actionNick is displayed; actionDecs is ignored here, since the label text is already
     * shown by mActionNicksView from init.
     */
    override fun setActionDesc(actionNick: String?, actionDecs: String?) {
        mActionDesc.text = actionNick
    }

    override fun onMemberStateChange(stateChange: ConfMember.MemberStateEvent?) {
        refreshActionText()
    }

    override fun refreshActionText() {
        if (optGalleryWhoIsSpeakingHint) {
            val memberSpeaking: ConfMember? = SpeakerUtils.getSpeakingMember(confSession)
            showMemberNick(memberSpeaking)
        } else {
            refreshSpeakers()
        }
    }

    private fun refreshSpeakers() {
        // Both services are required; if either one is missing, an error is logged and the text is
        // cleared.
        val speakDetectService: SpeakDetectService? = confSession?.getAPI(SpeakDetectService::class.java)
        if (speakDetectService == null) {
            AvLog.logError("mozi_conf", "GalleryTeleConfHeaderView", "refreshSpeakers failed: no conf or service")
            clearActionDesc()
            return
        }

        val voiceActiveDetectService: VoiceActiveDetectService? = confSession?.getAPI(VoiceActiveDetectService::class.java)
        if (voiceActiveDetectService == null) {
            AvLog.logError("mozi_conf", "GalleryTeleConfHeaderView", "refreshSpeakers failed: no conf or service")
            clearActionDesc()
            return
        }

        // A single active voice member takes precedence, and only when there is none is the
        // speak-detect list used, which may name several people; for example, no active member and
        // speakers [A, B] leads to both nicks being shown.
        val speaker: ConfMember? = voiceActiveDetectService.activeMember
        var memberSpeaking: List<ConfMember>? = speaker?.let { ListUtils.toList(speaker) }

        if (memberSpeaking == null || memberSpeaking.isEmpty()) {
            memberSpeaking = speakDetectService.speakers
        }

        if (memberSpeaking == null || memberSpeaking.isEmpty()) {
            clearActionDesc()
        } else {
            showSpeakerNicks(memberSpeaking)
        }
    }

    /**
     * A null member or a null loaded profile clears the text, and a failed load clears it without
     * checking session state.
     */
    private fun showMemberNick(member: ConfMember?) {
        if (member == null) {
            clearActionDesc()
            return
        }
        UserInfoLoader.loadUserInfo(
                member,
                object : DDCallback<McsUserInfo?> {
                    override fun onSuccess(userInfo: McsUserInfo?) {
                        if (isSessionActive) {
                            if (userInfo == null) {
                                clearActionDesc()
                                return
                            }
                            // The nick is passed through limitLength with 8 before display, and
                            // updateLayout runs after the text is set.
                            this@GalleryTeleConfHeaderView.setActionDesc(StringUtils2.limitLength(userInfo.nick, 8), AppContextHolder.getStringRes(R.string.dt_mozi_member_speaking))
                            this@GalleryTeleConfHeaderView.updateLayout()
                        }
                    }

                    override fun onFail(failure: ErrorInfo) {
                        this@GalleryTeleConfHeaderView.clearActionDesc()
                    }
                }
        )
    }

    private fun showSpeakerNicks(list: List<ConfMember>) {
        // Members with the mic closed are filtered out before the profile lookup, so a muted
        // speaker is not named.
        val memberList = ArrayList<ConfMember>()
        for (member in list) {
            if (member.isMicOpen) {
                memberList.add(member)
            }
        }

        UserInfoLoader.loadUserInfo(
                memberList,
                object : DDCallback<List<McsUserInfo?>> {
                    override fun onSuccess(speakerInfoList: List<McsUserInfo?>) {
                        if (isSessionActive) {
                            if (CollectionUtils.isEmpty(speakerInfoList)) {
                                clearActionDesc()
                                return
                            }
                            // Here the layout is updated before the text is built, whereas
                            // showMemberNick updates it after setting the text.
                            updateLayout()
                            val sb = DDStringBuilderProxy.getDDStringBuilder()
                            var i = 0
                            // Names are joined with single spaces; i only records whether an entry
                            // was already seen, so a null profile still adds its separator, and
                            // [A, null, B] yields "A  B" with two spaces.
                            for (userInfo in speakerInfoList) {
                                if (i != 0) {
                                    sb.append(" ")
                                }
                                if (userInfo != null) {
                                    sb.append(StringUtils2.limitLength(userInfo.nick, 8))
                                }
                                i = 1
                            }
                            setActionDesc(sb.toString(), AppContextHolder.getStringRes(R.string.dt_mozi_member_speaking))
                        }
                    }

                    override fun onFail(failure: ErrorInfo) {
                        clearActionDesc()
                    }
                }
        )
    }

    /**
     * Registration is tied to window attachment, so a detached header stops getting active-member
     * callbacks; confSession must already be set at attach time, otherwise no listener is added.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val voiceActiveDetectService: VoiceActiveDetectService? = confSession?.getAPI(VoiceActiveDetectService::class.java)
        voiceActiveDetectService?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val voiceActiveDetectService: VoiceActiveDetectService? = confSession?.getAPI(VoiceActiveDetectService::class.java)
        voiceActiveDetectService?.removeListener(this)
    }

    override fun onActiveMemberChange(oldSpeaker: ConfMember?, nowSpeaker: ConfMember?, source: String) {
        refreshActionText()
    }

    companion object
}
