/*
 * Records a keyboard-show click, with chat_type oto for a single chat and mtm otherwise, then
 * switches the input to the keyboard. With no conversation, the event is sent with an empty map.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View
import com.alibaba.android.dingtalkim.imtools.ConversationUtils
import unnamed.SpmTracker

internal class KeyboardShowClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val hashMap = HashMap<String, String>()
        if (this.activity.conversation != null) {
            hashMap["chat_type"] = if (ConversationUtils.isSingleChat(this.activity.conversation!!.conversationId())) "oto" else "mtm"
        }

        SpmTracker.getInstance().ctrlClicked("chat_keyboard_show", hashMap)
        ChatMsgActivity.switchToKeyboard(this.activity)
    }
}
