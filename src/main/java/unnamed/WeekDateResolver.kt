/*
 * Turns a touch point into a date and time. The x coordinate picks the first column whose range,
 * from offset to offset plus day width, contains it, and y below the grid top gives the time after
 * firstHour. Returns null if no column matches.
 */
package unnamed

import android.content.Context
import com.alibaba.android.calendar.widget.weekview.WeekView
import java.util.Calendar

internal class WeekDateResolver(private val context: Context, private val viewState: WeekViewState) {
    lateinit var weekView: WeekView.Adapter<*>
    fun findDateAt(x: Float, y: Float): Calendar? {
        for ((dateOffset, date) in viewState.dateOffsets) {
            val offset = date
            val endX = offset + viewState.dayWidth()
            if (x in offset..endX) {
                val hourHeight = viewState.hourHeight
                val gridY = y - viewState.gridOrigin.y - viewState.gridTopPadding
                val hour = (gridY / hourHeight).toInt()
                // For example, hourHeight 60 and gridY 150 give hour 2 and minute (150-120)/60*60
                // = 30.
                val minute = ((gridY - hour * hourHeight) / hourHeight * 60).toInt()
                return dateOffset.withTime(viewState.firstHour + hour, minute)
            }
        }

        return null
    }
}
