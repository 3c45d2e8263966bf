/*
 * get looks this manager up for a session through getManager. Setting largeNode notifies each
 * registered listener with the old and new node, but only when the new node differs by equals.
 */
package com.alibaba.android.teleconf.mozi.manager

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager
import unnamed.MemberNode
import java.util.concurrent.CopyOnWriteArrayList

/** The node a running session shows large, and who hears it move. */
class MoziRunningLargeNodeManager : BaseConfManager() {

    interface OnLargeNodeChangedListener {
        fun onLargeNodeChanged(oldNode: MemberNode?, newNode: MemberNode?)
    }

    private val listeners = CopyOnWriteArrayList<OnLargeNodeChangedListener>()

    var largeNode: MemberNode? = null
        set(node) {
            val old = field
            // Reassigning the same node, or null twice in a row, notifies nobody.
            if (old != node) {
                field = node
                listeners.forEach { it.onLargeNodeChanged(old, node) }
            }
        }

    fun addLargeNodeChangedListener(listener: OnLargeNodeChangedListener) {
        // addIfAbsent keeps a listener from being registered, and so notified, twice.
        listeners.addIfAbsent(listener)
    }

    fun removeLargeNodeChangedListener(listener: OnLargeNodeChangedListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        fun get(session: IConfSession?): MoziRunningLargeNodeManager? = getManager(session, MoziRunningLargeNodeManager::class.java)
    }
}
