package com.alibaba.android.teleconf.mozi.manager

import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.BaseConfManager

/** The conference page's view state shared by the session's views: whether the page is full screen. */
class MCSViewState : BaseConfManager() {

    private var fullScreen = false

    fun isFullScreen(): Boolean = fullScreen

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    companion object {
        @JvmStatic
        fun getInstance(session: IConfSession?): MCSViewState? = getManager(session, MCSViewState::class.java)
    }
}
