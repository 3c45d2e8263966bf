/*
 * Handles editor actions on the message input: the send action or IME_NULL, which a hardware Enter
 * key produces, triggers sendMessage and consumes the event, while any other action is left
 * unhandled.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * 输入框编辑监听器
 */
internal class ChatMsgEditorActionListener(private val activity: ChatMsgActivity) : TextView.OnEditorActionListener {
    
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
            activity.sendMessage()
            return true
        }
        return false
    }
}
