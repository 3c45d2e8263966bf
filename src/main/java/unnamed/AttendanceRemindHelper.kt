package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * The conference extension that hides join/leave reminders for everyone: the host's item stores the switch state
 * under "attendance_remind_visibility" and pushes it as "hide_attendance_remind".
 */
object AttendanceRemindHelper {
    private const val EXTENSION_KEY = "hide_attendance_remind"

    @JvmStatic
    fun getRemindExtension(): Pair<String, String> =
            EXTENSION_KEY to LocalStorage.getBoolean("attendance_remind_visibility", false).toString()

    @JvmStatic
    fun isRemindHidden(session: IConfSession?): Boolean =
            session?.remoteExtension?.getValue(EXTENSION_KEY)?.toBoolean() ?: false
}
