package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Titles of new minutes records. */
object FlashMinutesTitleHelper {
    /** The default title: the minutes name and the start time, e.g. "Minutes 12-16 21:30". */
    @JvmStatic
    fun defaultTitle(): String {
        val time = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date())
        return AppContextHolder.getInstance().context.getString(R.string.dt_flash_minutes_default_title, time)
    }
}
