/*
 * Records whether the last text context menu choice was PASTE by setting the activity's pasteFlag.
 * Any other choice, or a null menu, clears the flag.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.widgets.views.emoji.OnTextContextMenuClickListener

internal class TextContextMenuListener(private val activity: ChatMsgActivity) : OnTextContextMenuClickListener {
    override fun onClick(menu: OnTextContextMenuClickListener.Menu?) {
        if (menu == OnTextContextMenuClickListener.Menu.PASTE) {
            this.activity.pasteFlag = true
        } else {
            this.activity.pasteFlag = false
        }
    }
}
