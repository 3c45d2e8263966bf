/*
 * Click handler that passes toolbar taps to the activity's handleToolbarClick.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View

internal class ToolbarClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.activity.handleToolbarClick()
    }
}
