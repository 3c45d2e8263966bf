/*
 * Lets the slash command guide helper open the input board by passing the request to the owning
 * runnable's activity.
 */
package com.alibaba.android.dingtalkim.activities

import com.dingtalk.slashcommand.SlashCommandGuideHelper

/**
 * 快捷命令引导注入器
 */
internal class ChatMsgSlashGuideInjector(private val outer: ChatMsgSlashGuideRunnable) : SlashCommandGuideHelper.IInputInjector {
    
    override fun showInputBoard() {
        outer.activity.showInputBoard()
    }
}
