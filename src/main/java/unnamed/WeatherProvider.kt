/*
 * Overridable weather hooks; by default weather is disabled and reported absent for every time and
 * source.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.alibaba.android.calendarui.widget.base.CalendarUICallback
import com.alibaba.android.calendarui.widget.base.WeatherRecordFrom
import java.util.Calendar

open class WeatherProvider {
    /**
     * The default never invokes the callback, so nothing is delivered unless this is overridden.
     */
    open fun loadWeather(timeStamp: Long, callback: CalendarUICallback<Drawable?>) {
    }

    open fun isWeatherEnabled(): Boolean {
        return false
    }

    open fun hasWeather(time: Long): Boolean {
        return false
    }

    open fun hasWeatherFrom(date: Calendar?, from: WeatherRecordFrom): Boolean {
        return false
    }
}
