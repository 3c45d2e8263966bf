/*
 * Sends a name card message from the "third_msg" thread. When the activity enables the sender
 * wrapper, one FNamecardMessageSenderWrapper is created lazily and kept on the activity; otherwise
 * the card goes through MessageSender as a NamecardMessage to the conversation id.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo

internal open class ChatMsgActivity81Task3(
        private val receiver: ChatMsgActivity81,
        private val namecard: NamecardDo)
    : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        if (receiver.chatActivity.useNamecardSenderWrapper) {
            // Created only on first use and stored back on the activity, so later cards reuse the
            // same wrapper.
            if (receiver.chatActivity.namecardSender == null) {
                receiver.chatActivity.namecardSender = FNamecardMessageSenderWrapper(receiver.chatActivity, receiver.chatActivity.conversationId)
            }
            receiver.chatActivity.namecardSender!!.sendNamecardMessage(
                    receiver.chatActivity,
                    receiver.chatActivity.conversation, namecard, null
            )
        } else {
            MessageSender.sendMessage(NamecardMessage(namecard), receiver.chatActivity.conversationId, null)
        }
    }
}
