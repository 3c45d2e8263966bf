/*
 * Picks the acting node for a two-party meeting. While resumed it listens to session member events
 * and recomputes the selection whenever a member's state changes to Attend. A node is chosen only
 * when the session has exactly two members: it is the member that passes the non-self filter,
 * turned into a node by MemberNodeSelector with default priority. actingNodeChangeListener is told
 * only when the chosen node differs from the one held.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.Filter
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.VadModeNodeType

/**
 * function：VAD 行为控制器
 */
class ActiveOneToOneNodeSelector
   : AbstractVadActingNodeSelector()
    , IConfSession.MemberListener {

    companion object {
        private const val TAG = "ActiveOneToOneNodeSelector"
    }
    // Null when the meeting does not have two members or no remote member is found, and
    // getActingNode returns it as it is.
    private var selectedNode: MemberNode? = null

    private fun setSelectedNode(node: MemberNode?) {
        // This check stops repeated notifications, for example when several Attend events produce
        // the same node.
        if (selectedNode == node) {
            return
        }
        selectedNode = node
        ConfLogger.info(TAG, "onVadActingMemberChanged: Selected node = [${node?.getMember()?.uid}]")
        actingNodeChangeListener?.onVadActingMemberChanged()
    }

    override fun getActingNode(): MemberNode? {
        return selectedNode
    }

    override fun getNodeType(): VadModeNodeType {
        return VadModeNodeType.ActiveOneToOne
    }

    override fun pause(ctx: IPauseContext?) {
        session?.removeMemberListener(this)
    }

    override fun resume(ctx: IResumeContext?) {
        session?.addMemberListener(this)
        // Recomputed on resume because member changes during pause were not heard.
        refreshSelection()
    }

    private fun refreshSelection() {
        // With one member or three members the selection becomes null, even if a node was held
        // before.
        val node = if (MemberNodeSelector.getMemberCount(session) == 2) {
            // 正常情况，进来的人是对端，选择器就选出他
            val member = session?.getMember(NonSelfMemberFilter)
            if (member == null) null else MemberNodeSelector.select(session, member, DefaultMemberNodePriority())
        } else null
        setSelectedNode(node)
    }

    override fun onMemberAdd(member: ConfMember?) {
    }

    override fun onMemberRemove(member: ConfMember?) {
    }

    override fun onMemberStateChange(memberState: ConfMember.MemberStateEvent?) {
        // Only Attend transitions trigger a recount, and the add and remove callbacks do nothing.
        if (memberState?.getStateType() == ConfMember.StateType.Attend) {
            refreshSelection()
        }
    }

    private object NonSelfMemberFilter : Filter<ConfMember> {
        override fun filter(target: ConfMember?): Boolean {
            // Passes a null target as well as any member that is not the local user.
            return target == null || !target.isSelf
        }
    }

}
