/*
 * Dialog button listener that finishes the chat activity on any button press, but only while
 * DisplayUtils reports the activity as valid.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.DialogInterface

import unnamed.DisplayUtils

/**
 * 对话框点击监听器
 */
internal class ChatMsgDialogClickListener(private val activity: ChatMsgActivity) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (DisplayUtils.isActivityValid(activity)) {
            activity.finish()
        }
    }
}
