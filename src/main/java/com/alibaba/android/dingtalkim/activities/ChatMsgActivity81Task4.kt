/*
 * Carries the entities, statistic key, transfer source and conversation key captured by the
 * receiver onto the "third_msg" thread, then hands them unchanged to sendMessageEntities.
 */
package com.alibaba.android.dingtalkim.activities

internal open class ChatMsgActivity81Task4(
        private val receiver: ChatMsgActivity81,
        private val entities: ArrayList<*>?,
        private val statisticKey: String?,
        private val transferSrc: String?,
        private val conversationKey: String?)
    : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        receiver.chatActivity.sendMessageEntities(entities, statisticKey, transferSrc, conversationKey)
    }
}
