/*
 * Passes a Message from the intent_key_resend_success extra to the activity's onMessageResent.
 * Null intents and extras that are not Messages are ignored.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.wukong.im.Message

internal class ChatMsgActivityResendReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent?) {
        if (data != null) {
            val serializable = data.getSerializableExtra("intent_key_resend_success")
            if (serializable != null && serializable is Message) {
                activity.onMessageResent(serializable)
            }
        }
    }
}
