package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import unnamed.ResolveResult

/**
 * The chat's input on the sending side: it is enabled once the chat can send, and users picked for an @ go into it
 * under the name the picker handed back.
 */
internal class ChatMsgSendDelegate(val activity: ChatMsgActivity) {

    /** The input follows on the main thread. */
    fun setInputEnabled(enabled: Boolean) {
        activity.mainHandler?.post(ChatMsgSendDelegateRunnable(this, enabled))
    }

    fun mention(user: UserIdentityObject) {
        ChatMsgMentionCallback(this, user, activity.inputBar.sendMessageEditText).onSuccess(ResolveResult(user.nick))
    }
}
