package com.alibaba.android.teleconf.mozi.v3.conf.running

/** A conference page that can switch itself in and out of full screen. */
fun interface IFullScreenConsumer {
    fun toggleFullScreen()
}
