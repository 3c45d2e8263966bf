/*
 * Selector that yields the endDate of the given month view entity.
 */
package unnamed

import java.util.Calendar

private object ItemEndDateSelector : (MonthViewEntity) -> Calendar {
    override fun invoke(element: MonthViewEntity): Calendar {
        return element.endDate
    }
}
