/*
 * Empties the chat input field whenever its broadcast arrives, whatever the intent contains.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ChatMsgActivityClearInputReceiver(private val activity: ChatMsgActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, data: Intent?) {
        // Both the input bar and its edit text are checked, so a broadcast that comes before they
        // exist does nothing.
        if (activity.inputBar != null && activity.inputBar.sendMessageEditText != null) {
            activity.inputBar.sendMessageEditText!!.setText(null)
        }
    }
}
