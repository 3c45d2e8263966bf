/*
 * Listens for a broadcast carrying a Message under "intent_key_message" and asks the chat activity
 * to load its conversation up to that message's id.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.wukong.im.Message

internal class ChatMsgActivityAnchorReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent?) {
        if (data != null) {
            val serializable = data.getSerializableExtra("intent_key_message")
            if (serializable is Message) {
                // The third argument is passed as false here. A missing intent, or an extra that
                // is not a Message, is ignored.
                activity.checkLoadToAnchor(activity.conversationId, serializable.messageId(), false)
            }
        }
    }
}
