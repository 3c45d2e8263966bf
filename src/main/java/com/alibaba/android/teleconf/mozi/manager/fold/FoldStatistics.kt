package com.alibaba.android.teleconf.mozi.manager.fold

import unnamed.ConfLogger

/** The fold detection's statistics: each event is logged. */
object FoldStatistics {

    enum class Message {
        FunctionEnabled, DetectorEnabled, DetectorInitSuccess, DetectorInitFailed, DetectorCloseSuccess, DetectorCloseFailed
    }

    @JvmStatic
    fun report(message: Message) {
        ConfLogger.log("FoldStatistics", message.name)
    }
}
