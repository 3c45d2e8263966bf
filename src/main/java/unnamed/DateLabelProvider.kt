/*
 * Overridable date label hook; by default labels are off and empty.
 */
package unnamed

import java.util.Calendar

open class DateLabelProvider {
    open fun getDateLabel(date: Calendar): String? {
        return ""
    }

    open fun isLabelEnabled(): Boolean {
        return false
    }
}
