/*
 * Helpers that work out who is talking from two session services: VoiceActiveDetectService gives
 * the voice-active member and SpeakDetectService gives the current speakers. getSpeakingMember
 * chains three checks (voice-active, mic open, listed as a speaker) and returns null at the first
 * that fails. isCameraNodeActive asks only that the node be a camera node whose member is the
 * voice-active one, whatever the mic state.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService

class SpeakerUtils {

    companion object {

        /**
         * function：判断某个节点是否处于说话状态
         */
        fun isCameraNodeActive(session: IConfSession?, node: MemberNode?): Boolean {
            if (session == null || node == null) {
                return false
            }
            // A node of any other type returns false even when its member is the voice-active one.
            return if (node.getType() != "camera") {
                false
            } else getVoiceActiveMember(session) == node
                    .getMember()
        }

        /**
         * function：返回当前开麦且处于说话状态的成员
         */
        fun getSpeakingMember(session: IConfSession?): ConfMember? {
            val memberWithActiveMic: ConfMember? = getActiveMicMember(session)
            memberWithActiveMic ?: return null
            val member = session?.getAPI(SpeakDetectService::class.java)?.speakers
            // A null speakers list, or a missing service, counts as not speaking.
            return if (member?.contains(memberWithActiveMic) == true) {
                memberWithActiveMic
            } else {
                null
            }
        }

        private fun getActiveMicMember(session: IConfSession?): ConfMember? {
            val activeMember: ConfMember? = getVoiceActiveMember(session)
            // A voice-active member whose mic is closed gives null.
            return if(activeMember != null && activeMember.isMicOpen) {
                activeMember
            } else {
                null
            }
        }

        /**
         * function：获取语音活跃检测给出的成员,有可能其音频状态是闭麦的
         */
        private fun getVoiceActiveMember(session: IConfSession?): ConfMember? {
            return session?.getAPI(VoiceActiveDetectService::class.java)?.activeMember
        }
    }
}
