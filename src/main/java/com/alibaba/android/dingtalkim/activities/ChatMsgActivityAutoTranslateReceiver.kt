/*
 * Applies an auto-translate on/off broadcast to the chat screen, but only when the broadcast names
 * the same conversation the activity is showing.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

internal class ChatMsgActivityAutoTranslateReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, data: Intent?) {
        if (data != null) {
            val cid = data.getStringExtra("cid")
            // A missing or empty cid drops the broadcast, and so does a cid for another
            // conversation.
            if (TextUtils.isEmpty(cid)) {
                return
            }
            if (cid != activity.conversationId) {
                return
            }

            // The extra is checked first, so a broadcast without it leaves the setting alone
            // instead of switching translation off through the false default.
            if (data.hasExtra("intent_key_auto_translate_open")) {
                val autoTranslateOpen = data.getBooleanExtra("intent_key_auto_translate_open", false)
                // setAutoTranslate is called only when the requested state differs from the
                // current one.
                if (activity.autoTranslateOpen != autoTranslateOpen) {
                    activity.setAutoTranslate(autoTranslateOpen)
                }
            }
        }
    }
}
