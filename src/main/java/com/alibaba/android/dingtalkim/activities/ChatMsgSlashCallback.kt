/*
 * Gives the slash command helper the activity's conversation, which must be non-null whenever
 * getConversation is called.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.wukong.im.Conversation
import com.dingtalk.slashcommand.SlashCommandHelper

/**
 * 快捷命令回调
 */
internal class ChatMsgSlashCallback(private val activity: ChatMsgActivity) : SlashCommandHelper.Callback {
    
    override fun getConversation(): Conversation = activity.conversation!!
}
