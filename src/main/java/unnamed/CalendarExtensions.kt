package unnamed

import java.util.Calendar

/** A copy of the date at the given hour and minute of its day. */
fun Calendar.withTime(hour: Int, minute: Int): Calendar {
    val copy = clone() as Calendar
    copy.set(Calendar.HOUR_OF_DAY, hour)
    copy.set(Calendar.MINUTE, minute)
    copy.set(Calendar.SECOND, 0)
    copy.set(Calendar.MILLISECOND, 0)
    return copy
}
