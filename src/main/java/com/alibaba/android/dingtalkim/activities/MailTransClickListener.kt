/*
 * Sends the pending mail object from the transmit bar when it is tapped. The send needs transmit
 * info with an object, a bar that is not GONE (visibility 8) and a valid peer. An object that is
 * not mail is skipped, but the list still refreshes.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo
import unnamed.SpmTracker

internal class MailTransClickListener(private val activity: ChatMsgActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (this.activity.transmitInfo != null && this.activity.transmitInfo!!.sendMsgObject != null && this.activity.transmitContainer != null && this.activity.transmitContainer!!.visibility != 8 && ChatMsgActivity.isPeerValid(this.activity)) {
            if (this.activity.transmitInfo!!.sendMsgObject is MailDo) {
                SpmTracker.getInstance().ctrlClicked("mail_trans_to_chat_click")
                this.activity.messageSender.sendObjectMessage(this.activity.transmitInfo!!.sendMsgObject)
            }
            this.activity.refreshAfterSend()
        }
        // The bar closes whether or not anything was sent.
        this.activity.closeTransmitBar()
    }
}
