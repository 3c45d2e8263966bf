/*
 * Finishes the chat activity whenever the dialog this listener is attached to is dismissed,
 * however it was dismissed.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.DialogInterface

internal class DismissFinishListener(private val activity: ChatMsgActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        this.activity.finish()
    }
}
