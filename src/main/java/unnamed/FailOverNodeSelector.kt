/*
 * Selector for the FailOver mode that, like the default one, focuses the local member: every
 * getActingNode call searches the session for the self member and builds its node with default
 * priority. Nothing is cached and no listener is added, so resume and pause are empty and this
 * class sends no change notifications.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.utils.Filter
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.VadModeNodeType

/**
 * function：VAD 行为控制器
 */
class FailOverNodeSelector
    : AbstractVadActingNodeSelector() {

    override fun getActingNode(): MemberNode? {
        // Null session or no matching member yields a null acting node.
        val member = session?.getMember(SelfMemberFilter)
        return if (member == null) {
            null
        } else {
            MemberNodeSelector.select(session, member, DefaultMemberNodePriority())
        }
    }

    override fun getNodeType(): VadModeNodeType {
        return VadModeNodeType.FailOver
    }

    override fun resume(ctx: IResumeContext?) {
    }

    override fun pause(ctx: IPauseContext?) {
    }


    private object SelfMemberFilter : Filter<ConfMember> {
        override fun filter(target: ConfMember?): Boolean {
            // Only a non-null member with isSelf set passes.
            return target?.isSelf == true
        }
    }

}
