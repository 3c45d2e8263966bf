/*
 * Function object that returns a month view entity's end date unchanged.
 */
package unnamed

import java.util.Calendar

private object ChipEndDateSelector : (MonthViewEntity) -> Calendar {
    override fun invoke(entity: MonthViewEntity): Calendar {
        return entity.endDate
    }
}
