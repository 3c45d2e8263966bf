/*
 * Runnable that does nothing without a slash command host. Otherwise it creates the guide helper
 * once and stores it on the activity. If the helper can show on the input field's parent, it
 * schedules the helper's idle handler on the current thread's message queue.
 */
package com.alibaba.android.dingtalkim.activities

import android.os.Looper

import com.dingtalk.slashcommand.SlashCommandGuideHelper
import com.dingtalk.slashcommand.SlashCommandGuideIdleHandler

/**
 * 快捷命令引导Runnable
 */
internal class ChatMsgSlashGuideRunnable(val activity: ChatMsgActivity) : Runnable {
    
    override fun run() {
        if (activity.slashCommandHost == null) {
            return
        }
        if (activity.slashGuideHelper == null) {
            activity.slashGuideHelper = SlashCommandGuideHelper(
                activity.chatContext,
                activity.inputBar,
                ChatMsgSlashGuideInjector(this)
            )
        }
        val helper = activity.slashGuideHelper!!
        val target = activity.inputBar.sendMessageEditTextParent
        if (helper.canShow(target)) {
            if (helper.idleHandler == null) {
                helper.idleHandler = SlashCommandGuideIdleHandler(helper, target)
            }
            val queue = Looper.myQueue()
            // Removing before adding keeps the same handler from being queued twice when the
            // runnable runs again before the queue goes idle.
            queue.removeIdleHandler(helper.idleHandler)
            queue.addIdleHandler(helper.idleHandler)
        }
    }
}
