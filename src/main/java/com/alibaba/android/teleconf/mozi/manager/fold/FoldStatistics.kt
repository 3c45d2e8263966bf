package com.alibaba.android.teleconf.mozi.manager.fold

import unnamed.ConfLogger

/** The fold detection's statistics: each event is logged and counted. */
object FoldStatistics {

    enum class Message {
        FunctionEnabled, DetectorEnabled, DetectorInitSuccess, DetectorInitFailed, DetectorCloseSuccess, DetectorCloseFailed
    }

    private val counts = java.util.concurrent.ConcurrentHashMap<Message, Int>()

    @JvmStatic
    fun report(message: Message) {
        counts.merge(message, 1, Int::plus)
        ConfLogger.log("FoldStatistics", message.name)
    }

    @JvmStatic
    fun count(message: Message): Int = counts[message] ?: 0
}
