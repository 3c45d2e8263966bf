package com.alibaba.android.teleconf.mozi.manager

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager

/** The conference page's view state shared by the session's views: whether the page is full screen. */
class MCSViewState : BaseConfManager() {

    private var fullScreen = false

    fun isFullScreen(): Boolean = fullScreen

    fun setFullScreen(fullScreen: Boolean) {
        if (this.fullScreen != fullScreen) {
            this.fullScreen = fullScreen
            listeners.forEach { it.onStateChange(this) }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession?): MCSViewState? = getManager(session, MCSViewState::class.java)
    }

    /** Hears each change of the view state. */
    interface ViewStateListener {
        fun onStateChange(viewState: MCSViewState)
    }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ViewStateListener>()

    fun addListener(listener: ViewStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ViewStateListener) {
        listeners.remove(listener)
    }
}
