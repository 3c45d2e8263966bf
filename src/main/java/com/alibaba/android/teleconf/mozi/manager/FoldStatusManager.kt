package com.alibaba.android.teleconf.mozi.manager

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode
import unnamed.BaseConfManager
import java.util.concurrent.CopyOnWriteArrayList

/** A session's fold state: whether the device is half folded, and the layout it had before the fold forced one. */
class FoldStatusManager : BaseConfManager() {

    interface OnFoldStatusChangedListener {
        fun onFoldStatusChanged(folded: Boolean)
    }

    @Volatile
    var isHalfFolding = false

    /** The layout mode saved when a fold forced the speaker layout, put back on unfold. */
    var savedLayoutMode: LayoutMode? = null

    /** The session whose settings the fold changes. */
    var settingOwner: IConfSession? = null
        private set

    private val listeners = CopyOnWriteArrayList<OnFoldStatusChangedListener>()

    override fun attachSession(confSession: IConfSession) {
        super.attachSession(confSession)
        settingOwner = confSession
    }

    fun addFoldStatusChangedListener(listener: OnFoldStatusChangedListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeFoldStatusChangedListener(listener: OnFoldStatusChangedListener) {
        listeners.remove(listener)
    }

    fun onHalfFoldingChanged(folding: Boolean) {
        listeners.forEach { it.onFoldStatusChanged(folding) }
    }

    companion object {
        @JvmStatic
        fun of(session: IConfSession?): FoldStatusManager? = getManager(session, FoldStatusManager::class.java)
    }
}
