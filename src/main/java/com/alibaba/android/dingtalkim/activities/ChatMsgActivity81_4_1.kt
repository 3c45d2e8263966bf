package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

import unnamed.DisplayUtils

/**
 * The end of the dentry transfer that ChatMsgActivity81_4 starts: once the files are copied and shared, the chat's
 * queue of them is emptied; a failure is shown and the queue stays.
 */
internal class ChatMsgActivity81_4_1(private val outer: ChatMsgActivity81_4) : ApiEventListener<Any?> {

    override fun onDataReceived(data: Any?) {
        outer.outer.chatActivity.pendingDentries?.clear()
    }

    override fun onException(code: String?, reason: String?) {
        DisplayUtils.showError(code, reason)
    }
}
