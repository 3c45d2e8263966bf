/*
 * Overridable holiday lookup; the default reports NONE for every day given.
 */
package unnamed

import com.alibaba.android.calendarui.widget.base.HolidayModeEnum
import java.util.Calendar

open class HolidayModeProvider {

    open fun getHolidayMode(day: Calendar): HolidayModeEnum {
        return HolidayModeEnum.NONE
    }
}
