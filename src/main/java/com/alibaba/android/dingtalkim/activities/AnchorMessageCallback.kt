/*
 * Receives the result of fetching an anchor message and starts the jump to it. A found message
 * goes first to a waiting scroll listener. Then, if the activity is alive and has a list model,
 * the message goes to jumpToMessage with an AnchorLoadListener, which carries this callback's
 * reply parameters and position onward. A null message shows a not-found tip, and a failure shows
 * the error; both turn preloading back on.
 */
package com.alibaba.android.dingtalkim.activities

import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Message
import unnamed.ActivityUtils
import unnamed.EventJumpArgs
import unnamed.ImLogger
import unnamed.R
import unnamed.ScrollTaskHolder
import unnamed.ScrollTaskListener

internal class AnchorMessageCallback(
    val activity: ChatMsgActivity,
    val position: Int,
    val replyParams: Map<*, *>?,
    val scrollToTop: Boolean
) : Callback<Any?> {

    override fun onSuccess(paramObject: Any?) {
        val message = paramObject as Message?

        ImLogger.logParts("loadToAnchorImpl getMessage success")
        if (message != null) {
            // Scroll listeners are told before the destroyed check, so they hear of the message
            // even when the activity is gone. Only the first listener is called, and its jump is done.
            val listeners = ScrollTaskHolder.getInstance().getListeners(ScrollTaskListener::class.java)
            if (!listeners.isEmpty()) {
                ScrollTaskHolder.getInstance().removeListener(listeners[0])
                (listeners[0] as ScrollTaskListener).onMessageLoaded(message)
            }
        }

        // Past this point the activity and its list model are used, so a destroyed activity or a
        // missing model stops here and preloading is left as it is.
        if (this.activity.isDestroyed || this.activity.listModel == null) return

        if (message != null) {
            // A recall status of 1 shows a recall tip unless the intent sets show_msg_recall to
            // false; the jump goes ahead either way.
            if (message.recallStatus() == 1 && EventJumpArgs.getBoolean(this.activity.intent, "show_msg_recall", true)) {
                ChatMsgActivity.showTip(this.activity, R.string.dt_im_message_recall_tip)
            }
            this.activity.listModel!!.jumpToMessage(message, AnchorLoadListener(this, message), "jump")
            return
        }

        // When scrollToTop is set, the list is reloaded before the not-found tip appears.
        if (this.scrollToTop) {
            this.activity.reloadMessages(0L, 0L, true)
        }
        ChatMsgActivity.showTip(this.activity, R.string.dt_im_message_not_found_tip)
        this.activity.messageListView!!.setPreLoadEnabled(true)
    }

    override fun onException(paramString1: String?, paramString2: String?) {
        ImLogger.logParts("loadToAnchorImpl getMessage failed, code:", paramString1, ", reason:", paramString2)
        ActivityUtils.showError(paramString1, paramString2)
        this.activity.messageListView!!.setPreLoadEnabled(true)
    }

    override fun onProgress(paramObject: Any?, paramInt: Int) {}
}
