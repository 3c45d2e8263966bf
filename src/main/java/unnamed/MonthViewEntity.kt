/*
 * Abstract event span that exposes a start Calendar and an end Calendar.
 */
package unnamed

import java.util.Calendar

abstract class MonthViewEntity private constructor() {
    abstract val startDate: Calendar

    abstract val endDate: Calendar
}
