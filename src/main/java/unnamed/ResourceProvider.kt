/*
 * Default text, color, size and week-range helpers, all drawn from CalendarUIHelper.application,
 * so it must be set first. The open members can be overridden.
 */
package unnamed

import com.alibaba.android.calendarui.widget.base.HeaderEventEnum
import java.util.Calendar

open class ResourceProvider {
    open fun getMoreEventsText(eventsCount: Int): String {
        // Fills the has-more-events string resource with the count passed as text; for example, 3
        // is passed as "3".
        return CalendarUIHelper.application.resources.getString(R.string.week_view_calendar_week_view_has_more_event_AT, eventsCount.toString())
    }

    open fun getHeaderEventType(): HeaderEventEnum {
        return HeaderEventEnum.AllDayAndMultiDay
    }

    companion object {

        fun getColor2(colorId: Int): Int {
            return CalendarUIHelper.application.resources.getColor(colorId)
        }


        fun dpToPx(dp: Float): Float {
            return DensityUtils.dpToPx(CalendarUIHelper.application, dp)
        }


        fun formatWeekRange(first: Calendar, last: Calendar): String {
            return CalendarDateUtils.getWeekRange(CalendarUIHelper.application, first, last)
        }
    }
}
