/*
 * Holds the locally chosen focus member node for a conference session and fans change
 * notifications out to registered listeners; callers set the node through updateFocus, and
 * listeners read currentFocus back when called.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.shared

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager
import unnamed.MemberNode
import java.util.LinkedList

/**
 * 通过 ConfManager 共享本地焦点状态
 */
class SpeakerModeLocalFocusManager : BaseConfManager() {
    var currentFocus: MemberNode? = null

    interface OnLocalFocusChangedListener {
        fun onLocalFocusChanged()
    }

    private val listeners = LinkedList<OnLocalFocusChangedListener>()

    fun addListener(listener: OnLocalFocusChangedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnLocalFocusChangedListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners are called on every invocation, even when the node equals the current one, so a
     * repeated call with the same node still triggers a refresh.
     */
    fun updateFocus(focus: MemberNode?) {
        if (currentFocus != focus) {
            currentFocus = focus
        }
        for (listener in this.listeners) {
            listener.onLocalFocusChanged()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession): SpeakerModeLocalFocusManager {
            return createInstance(session, SpeakerModeLocalFocusManager::class.java) as SpeakerModeLocalFocusManager
        }
    }
}
