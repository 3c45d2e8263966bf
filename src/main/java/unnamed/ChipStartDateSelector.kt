/*
 * Function object that returns a month view entity's start date unchanged.
 */
package unnamed

import java.util.Calendar

private object ChipStartDateSelector : (MonthViewEntity) -> Calendar {
    override fun invoke(entity: MonthViewEntity): Calendar {
        return entity.startDate
    }
}
