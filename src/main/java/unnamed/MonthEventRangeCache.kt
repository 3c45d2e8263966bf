/*
 * Holds a version counter that starts at 1, and calendars nested under two integer keys.
 */
package unnamed

import java.util.Calendar
import java.util.HashMap

class MonthEventRangeCache {
    private var cacheVersion: Int = 1
    private val calendarsByMonth: MutableMap<Int, MutableMap<Int, MutableList<Calendar>>> = HashMap()
}
