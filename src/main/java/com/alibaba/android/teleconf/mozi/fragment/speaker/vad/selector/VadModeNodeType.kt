package com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector

/** What an acting-node selector follows. */
enum class VadModeNodeType {
    Default, FailOver, Focus, ActiveOneToOne, VadStream
}
