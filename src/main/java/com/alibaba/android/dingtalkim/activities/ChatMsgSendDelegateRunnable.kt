/*
 * Runnable that applies a fixed enabled flag to the activity's input through setInputEnabled when
 * run.
 */
package com.alibaba.android.dingtalkim.activities

/**
 * 设置输入框可用状态Runnable
 */
internal class ChatMsgSendDelegateRunnable(private val outer: ChatMsgSendDelegate, private val enabled: Boolean) : Runnable {
    
    override fun run() {
        outer.activity.setInputEnabled(enabled)
    }
}
