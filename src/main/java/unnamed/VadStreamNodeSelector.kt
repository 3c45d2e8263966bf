/*
 * Chooses the acting node from voice-activity detection by keeping the last active speaker and,
 * when the CHECK_VAD_DETECT_SOURCE gray key is on, the detection source. getActingNode() builds a
 * VadMemberNode from these values on demand. resume() registers with VoiceActiveDetectService and
 * the SpeakerModeVad setting and pulls their current values, and pause() unregisters both. With
 * the gate on, member and source updates only set pendingNotify, so one notifyIfPending() call
 * reports both together. Otherwise member changes notify videoKit directly, and setting changes
 * always notify directly.
 */
package unnamed

import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.VadModeNodeType
import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey

class VadStreamNodeSelector : AbstractVadActingNodeSelector(), VoiceActiveDetectService.OnActiveChangeListener,
    ISuspendable, OnSettingChangedListener {

    private var activeMember: ConfMember? = null

    private var activeSource: String? = null
    /**
     * Starts true, so a resume() that finds the setting off or missing notifies once as it
     * switches to false.
     */
    private var speakerModeEnabled = true
    private var pendingNotify = false

    private val speakerModeVadSetting: BooleanSetting?
        get() = SettingManager.getSetting(session, TeleSettingKey.SpeakerModeVad) as? BooleanSetting

    private fun setActiveMember(member: ConfMember?) {
        // A null member never replaces a non-null one, so the last speaker stays selected: A then
        // null keeps A, while A then B selects B.
        if (activeMember == null || member != null) {
            if (activeMember != member) {
                activeMember = member
                // With the gate on, the notification waits so the source update that follows is
                // reported in the same call.
                if (isDetectSourceGateOn) {
                    pendingNotify = true
                } else {
                    ConfLogger.log(TAG, "onVadActingMemberChanged: Selected member = [${activeMember?.uid}]")
                    videoKit?.onVadActingMemberChanged()
                }
            }
        }
    }

    private fun setActiveSource(source: String?) {
        // Same sticky rule as the member: null cannot clear a known source.
        if (activeSource == null || source != null) {
            if (activeSource != source) {
                activeSource = source
                pendingNotify = true
            }
        }
    }

    private fun setSpeakerModeEnabled(enabled: Boolean) {
        if (speakerModeEnabled != enabled) {
            speakerModeEnabled = enabled
            ConfLogger.log(TAG, "onVadActingMemberChanged: SpeakerModeSetting = [$speakerModeEnabled]")
            videoKit?.onVadActingMemberChanged()
        }
    }

    override fun getActingNode(): MemberNode? {
        val activeMember = this.activeMember ?: return null
        val activeSession = session ?: return null
        var actingNode: MemberNode? = null

        if (speakerModeEnabled) {
            val vdsService = activeSession.getAPI(VoiceActiveDetectService::class.java)
            // There is no node while speaker mode is off, while the VAD service is missing or
            // unavailable, or when the speaker is the local member. Otherwise a new VadMemberNode
            // is built on each call.
            if (vdsService != null && vdsService.isServiceAvailable && !activeMember.isSelf) {
                actingNode =
                    VadMemberNode(activeSession, activeMember, if (isDetectSourceGateOn) activeSource else DEFAULT_SOURCE)
            }
        }

        return actingNode
    }

    override fun getNodeType(): VadModeNodeType {
        return VadModeNodeType.VadStream
    }

    override fun resume(resumeContext: IResumeContext?) {
        session?.getAPI(VoiceActiveDetectService::class.java)?.addListener(this)
        speakerModeVadSetting?.addListener(this)

        // 1. get member
        val member = session?.getAPI(VoiceActiveDetectService::class.java)?.activeMember
        setActiveMember(member)
        // Member and source are both set before notifyIfPending(), so a change to either one
        // produces a single notification.
        if (isDetectSourceGateOn) {
            val source: String? = session?.getAPI(VoiceActiveDetectService::class.java)?.activeSource
            setActiveSource(source)
            notifyIfPending()
        }

        val aSpeakerModeVadSetting = speakerModeVadSetting
        // A missing setting counts as disabled.
        setSpeakerModeEnabled(aSpeakerModeVadSetting?.isEnabled ?: false)
    }

    override fun pause(pauseContext: IPauseContext?) {
        session?.getAPI(VoiceActiveDetectService::class.java)?.removeListener(this)
        speakerModeVadSetting?.removeListener(this)
    }

    override fun onActiveMemberChange(oldSpeaker: ConfMember?, newSpeaker: ConfMember?, source: String?) {
        setActiveMember(newSpeaker)
        if (isDetectSourceGateOn) {
            setActiveSource(source)
            notifyIfPending()
        }
    }

    override fun onSettingChanged(key: TeleSettingKey, value: Any?) {
        // Other keys and non-Boolean values are ignored.
        if (key == TeleSettingKey.SpeakerModeVad && value is Boolean) {
            setSpeakerModeEnabled(value)
        }
    }

    private fun notifyIfPending() {
        if (pendingNotify) {
            ConfLogger.log(
                TAG,
                "onVadActingMemberChanged: Selected member = [${activeMember?.uid}], " + "Selected source = [${activeSource}]"
            )
            videoKit?.onVadActingMemberChanged()
        }
        // Cleared whether or not a notification was sent, so the next update starts from a clean
        // flag.
        pendingNotify = false
    }

    /**
     * Read once on first use and cached; if session is null at that moment, the gate stays false
     * for this instance.
     */
    private val detectSourceGate: Boolean by lazy {
        session?.sessionConfig?.getProperty(
            SessionConfig.GrayKey.CHECK_VAD_DETECT_SOURCE
        ) ?: false
    }

    private val isDetectSourceGateOn: Boolean
        get() = detectSourceGate

    companion object {
        private const val TAG = "VadNodeSelector"
        private const val DEFAULT_SOURCE = "vad"
    }
}
