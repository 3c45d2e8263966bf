package com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import unnamed.MemberNode

/**
 * Picks the node that speaker mode shows large ("acting") for a session, and tells its listener when that node
 * changes; the speaker page resumes and pauses it with the page.
 */
abstract class AbstractVadActingNodeSelector : ISuspendable {

    fun interface OnVadActingNodeChangeListener {
        fun onVadActingMemberChanged()
    }

    var session: IConfSession? = null
        protected set

    var actingNodeChangeListener: OnVadActingNodeChangeListener? = null

    /** The listener under the name the speaker page's video kit gives it. */
    protected val videoKit: OnVadActingNodeChangeListener?
        get() = actingNodeChangeListener

    open fun init(session: IConfSession?) {
        this.session = session
    }

    abstract fun getActingNode(): MemberNode?

    abstract fun getNodeType(): VadModeNodeType
}
