/*
 * Sends the pending OA message as a link, built from its page URL, title, description and icon,
 * when the bar is tapped. It needs a non-empty page URL, a bar that is not GONE and a valid peer.
 * The bar closes either way.
 */
package com.alibaba.android.dingtalkim.activities

import android.text.TextUtils
import android.view.View
import unnamed.SpmTracker

internal class OaTransmitClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (this.activity.oaMessage != null && !TextUtils.isEmpty(this.activity.oaMessage!!.mPageUrl) && this.activity.transmitContainer != null && this.activity.transmitContainer!!.visibility != 8 && ChatMsgActivity.isPeerValid(this.activity)) {
            SpmTracker.getInstance().ctrlClicked("oa_message_transmit_top_send_clicked")
            this.activity.messageSender.sendLinkMessage(this.activity.oaMessage!!.mPageUrl, this.activity.oaMessage!!.mTitle, this.activity.oaMessage!!.mDescription, this.activity.oaMessage!!.mIconUrl)
            this.activity.refreshAfterSend()
        }
        this.activity.closeTransmitBar()
    }
}
