package com.alibaba.android.dingtalkim.plugin.host

import android.app.Activity
import com.alibaba.wukong.im.Conversation

/**
 * What the chat screen gives the helpers it hosts: its conversation and the screen itself.
 */
interface IChatMsgHost {
    val conversation: Conversation?
    val activity: Activity?
}
