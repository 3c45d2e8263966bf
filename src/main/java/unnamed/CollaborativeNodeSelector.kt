/*
 * Takes the acting node from the session's collaborative state. init seeds the selection with
 * CollaborativeManager's current snapshot, and while resumed the selector listens for
 * collaborative changes and adopts each next snapshot as the node. resume and pause look up the
 * manager through the session stored by init. Listeners are told only when the new snapshot
 * differs from the held one.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.VadModeNodeType
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager

/**
 * function：VAD 行为控制器
 */
class CollaborativeNodeSelector
 : AbstractVadActingNodeSelector(),
    ICollaborativeManager.CollaborativeChangedListener {

    companion object {
        private const val TAG = "CollaborativeNodeSelector"
    }

    // Holds a CollaborativeSnapshot as a MemberNode; null means nothing is selected.
    private var selectedNode: MemberNode? = null

    private fun setSelectedNode(node: MemberNode?) {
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
        return VadModeNodeType.Focus
    }

    override fun init(session: IConfSession?) {
        super.init(session)
        // Seeding here gives getActingNode a value before the first change event arrives.
        setSelectedNode(CollaborativeManager.getInstance(this.session)?.snapshot)
    }

    override fun resume(ctx: IResumeContext?) {
        CollaborativeManager.getInstance(session)?.addListener(this)
    }

    override fun pause(ctx: IPauseContext?) {
        CollaborativeManager.getInstance(session)?.removeListener(this)
    }

    override fun onColChanged(col: CollaborativeSnapshot?, nextCol: CollaborativeSnapshot?) {
        // The previous snapshot col is not used; only nextCol decides the selection, and null
        // clears it.
        setSelectedNode(nextCol)
    }
}
