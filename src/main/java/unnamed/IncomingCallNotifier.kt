/*
 * Posts a system notification for an incoming call on the Telephone channel. The caller's name is
 * the title and the conference id is the text. Callers reach it through the single shared
 * instance.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.alibaba.android.dingtalkbase.notification.DtChannel

/**
 * Tells the user of an incoming conference with a notification naming the caller.
 */
class IncomingCallNotifier private constructor() {
    fun show(info: IncomingCallInfo) {
        val context = AppContextHolder.getInstance().getContext()
        val builder = ConfNotificationBuilder.newBuilder(context)
        builder.setContentTitle(info.callerName)
        builder.setContentText(info.confId)
        builder.setChannelId(NotificationChannelManager.getInstance().getChannelId(DtChannel.Telephone))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NOTIFY_ID, builder.build())
    }

    companion object {
        /**
         * Every notice uses this fixed id, so a newer call's notification replaces one that is
         * still showing instead of stacking beside it.
         */
        const val NOTIFY_ID = 2434
        private val INSTANCE = IncomingCallNotifier()

        @JvmStatic
        fun getInstance(): IncomingCallNotifier = INSTANCE
    }
}
