/*
 * Receives the outcome of accepting users into the conversation and hands the user list, or the
 * error, to ConversationTools. Both paths record stage 6 in AddMemberMonitor. Success also ends
 * the monitor run, while failure only marks the stage failed with code 1062.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkim.imtools.ConversationTools
import com.alibaba.wukong.Callback

import unnamed.AddMemberMonitor

internal class ChatMsgActivity111(private val activity: ChatMsgActivity) : Callback<Any?> {

    override fun onSuccess(result: Any?) {
        val users = result as List<*>?
        ConversationTools.getInstance()
        ConversationTools.acceptUsersFromDiscussion(activity.conversation, users)
        AddMemberMonitor.getInstance().succeedStage("6")
        AddMemberMonitor.getInstance().end()
    }

    override fun onException(code: String?, reason: String?) {
        ConversationTools.getInstance()
        ConversationTools.acceptUsersFromDiscussionFailed(activity.hostContext, code, reason, null)
        AddMemberMonitor.getInstance().failStage("6", "1062", code)
    }

    override fun onProgress(data: Any?, progress: Int) {
    }

}
