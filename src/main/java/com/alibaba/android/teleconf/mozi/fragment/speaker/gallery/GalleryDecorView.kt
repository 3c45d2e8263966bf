/*
 * Marks a gallery member tile as speaking and redraws the speaker highlight when the active talker
 * changes. isSpeaking picks its source using a lazily read device flag. With the flag on, it asks
 * SpeakerUtils for one speaking member and checks camera nodes against it. With the flag off, it
 * maps the voice-activity service's active member back to a node. The view registers with the
 * session's voice-activity service while attached, unregisters on detach, and calls
 * refreshSpeakers on each active-member change.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery

import android.content.Context

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService
import com.alibaba.android.teleconf.mozi.v3.view.MoziMemberDecorView

import unnamed.DefaultMemberNodePriority
import unnamed.DeviceProfile
import unnamed.MemberNode
import unnamed.MemberNodeSelector
import unnamed.SpeakerUtils

class GalleryDecorView(context: Context) : MoziMemberDecorView(context),
        VoiceActiveDetectService.OnActiveChangeListener {

    /**
     * Read once on first use; later changes to the device flag do not affect this view.
     */
    private val optGalleryWhoIsSpeakingHint by lazy { DeviceProfile.isWhoIsSpeakingHintEnabled() }

    override fun isSpeaking(): Boolean {
        if (optGalleryWhoIsSpeakingHint) {
            val confSession: IConfSession? = this.confSession
            val memberNode: MemberNode? = this.memberNode
            if (confSession == null || memberNode == null) {
                return false
            }
            // Only nodes whose type is "camera" can be marked on this path; any other node type
            // returns false even when its member is speaking.
            return if (memberNode.type == "camera") {
                SpeakerUtils.getSpeakingMember(confSession) == memberNode.member
            } else false
        } else {
            val voiceActiveDetectService: VoiceActiveDetectService?
            voiceActiveDetectService = confSession?.getAPI(VoiceActiveDetectService::class.java)
            val speaker: ConfMember? = voiceActiveDetectService?.activeMember
            val isSpeaking: Boolean
            // An active member is resolved to the single node chosen by DefaultMemberNodePriority,
            // so only that tile lights up; with no active member, the member's own isSpeaking flag
            // decides.
            isSpeaking = if (speaker != null) {
                MemberNodeSelector.select(confSession, speaker, DefaultMemberNodePriority()) == memberNode
            } else {
                memberNode?.member?.isSpeaking == true
            }
            // On this path a member with the mic closed is not shown as speaking, whichever source
            // decided.
            return isSpeaking && memberNode?.member?.isMicOpen == true
        }
    }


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
        refreshSpeakers()
    }
}
