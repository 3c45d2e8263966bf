/*
 * Click handler that closes the activity's transmit bar and does nothing else.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View

internal class CloseClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.activity.closeTransmitBar()
    }
}
