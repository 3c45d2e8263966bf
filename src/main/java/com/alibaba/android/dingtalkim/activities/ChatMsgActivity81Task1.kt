/*
 * Runs on the main handler after an enterprise-status broadcast and switches the input bar. It
 * uses company mode when the conversation became an enterprise group; otherwise it makes the slide
 * bar visible and then switches to home mode.
 */
package com.alibaba.android.dingtalkim.activities

import android.view.View

import java.lang.Runnable

internal open class ChatMsgActivity81Task1(
        protected val receiver: ChatMsgActivity81,
        protected val enterprise: Boolean) : Runnable {

    /**
     * Runs the task on the current thread.
     */
    override fun run() {
        if (enterprise) {
            //切换至公司模式
            receiver.chatActivity.inputBar.switchToCompany(false)
        } else {
            //切换至Home模式
            receiver.chatActivity.chatViewHolder.rlSlideBar.visibility = View.VISIBLE
            receiver.chatActivity.inputBar.switchToHome()
        }
    }

}
