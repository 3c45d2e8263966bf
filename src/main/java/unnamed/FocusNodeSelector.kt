/*
 * Exposes the session's remote focus node from SpeakerModeRemoteFocusManager as the acting node.
 * resume() subscribes to focus changes and immediately pulls the current focus, and pause()
 * unsubscribes. Every update goes through updateFocusNode(), which turns a NonFocusableMemberNode
 * into null. setFocusNode() then notifies videoKit only on a real change.
 */
package unnamed

import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeRemoteFocusManager
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.VadModeNodeType

class FocusNodeSelector : AbstractVadActingNodeSelector(), SpeakerModeRemoteFocusManager.OnRemoteFocusChangedListener {

    private var focusNode: MemberNode? = null

    private fun setFocusNode(node: MemberNode?) {
        // Compared by equals, so repeated callbacks carrying the same node do not notify videoKit.
        if (this.focusNode != node) {
            this.focusNode = node
            ConfLogger.log(TAG, "onVadActingMemberChanged: Selected node = [${this.focusNode?.member?.uid}]")
            videoKit?.onVadActingMemberChanged()
        }
    }

    override fun getActingNode(): MemberNode? {
        return focusNode
    }

    override fun getNodeType(): VadModeNodeType {
        return VadModeNodeType.Focus
    }

    override fun resume(resumeContext: IResumeContext?) {
        session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }?.addListener(this)
        // Pulled right after subscribing, so a focus change made while paused is picked up.
        updateFocusNode()
    }

    override fun pause(pauseContext: IPauseContext?) {
        session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }?.removeListener(this)
    }

    override fun onRemoteFocusChanged() {
        updateFocusNode()
    }

    private fun updateFocusNode() {
        var newFocusNode = session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }?.focus
        // A non-focusable node is reported as no acting node at all.
        if (newFocusNode is NonFocusableMemberNode) {
            newFocusNode = null
        }
        setFocusNode(newFocusNode)
    }

    companion object {
        private const val TAG = "FocusNodeSelector"
    }
}
