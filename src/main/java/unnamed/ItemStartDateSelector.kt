/*
 * Selector that yields the startDate of the given month view entity.
 */
package unnamed

import java.util.Calendar

private object ItemStartDateSelector : (MonthViewEntity) -> Calendar {
    override fun invoke(element: MonthViewEntity): Calendar {
        return element.startDate
    }
}
