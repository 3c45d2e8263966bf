/*
 * Finds the per-session reminder manager and forwards remind items to a reminder view that callers
 * assign to reminderView. A remind is shown only when that view is set and attached to a window,
 * and the boolean result tells whether it was shown.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.widget.TeleReminderViewV2

class ConfReminderManager : BaseConfManager() {

    companion object {
        private const val TAG = "ConfReminderManager"

        /**
         * The result is nullable, so callers must handle a session without this manager.
         */
        fun getInstance(session: IConfSession): ConfReminderManager? {
            return BaseConfManager.getManager(session, ConfReminderManager::class.java) as ConfReminderManager?
        }
    }

    /**
     * 滚动提示view
     */
    @JvmField var reminderView: TeleReminderViewV2? = null

    /**
     * 都署提示条
     */
    fun showRemind(remindItem: TeleRemindItem): Boolean {
        try {
            // Copied to a local so the null check and the calls use one reference even if the
            // field is reassigned meanwhile.
            val view = reminderView
            if (view != null) {
                if (view.isAttachedToWindow()) {
                    view.show(remindItem)
                    return true
                }
                // An unattached view falls through to the next log as well, so both lines are
                // written and false is returned.
                DDLog.d(TAG, "reminder view is not attached")
            }
            DDLog.d(TAG, "reminder view not set for remind: " + remindItem.content)
            return false
        } catch (e: Exception) {
            // Any exception from show is logged and reported as not shown instead of propagating.
            DDLog.e(TAG, "show remind", e)
            return false
        }
    }

}
