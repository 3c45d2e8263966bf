/*
 * Does the same for the common response panel: the base listener runs first, then the new status
 * goes to ChatMsgActivity.onPanelStatusChanged.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.widgets.views.CommonResponsePanelManager

internal class CommonResponsePanelListener(private val activity: ChatMsgActivity) : CommonResponsePanelManager.PanelStatusListener() {
    override fun onCommonResponsePanelStatusChanged(paramBoolean: Boolean) {
        super.onCommonResponsePanelStatusChanged(paramBoolean)
        ChatMsgActivity.onPanelStatusChanged(this.activity, paramBoolean)
    }
}
