/*
 * Sends a name card through the activity's message sender when isMessageSenderReady() is true;
 * otherwise it only writes a log line under the activity's TAG and the card is not sent.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo

import unnamed.ImLogger

/**
 * 发送名片Runnable
 */
internal class ChatMsgNamecardRunnable(private val outer: ChatMsgSendDelegate, private val namecard: NamecardDo) : Runnable {
    
    override fun run() {
        if (outer.activity.isMessageSenderReady()) {
            outer.activity.messageSender.send(namecard)
        } else {
            ImLogger.log(ChatMsgActivity.TAG, "sendThirdPartyMsg fail as mMessageSender is null or inValidPeer")
        }
    }
}
