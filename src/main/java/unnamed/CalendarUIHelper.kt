/*
 * Holds app-wide providers in a companion object whose init block creates a default for each one
 * on first access. Any lateinit provider can later be replaced by a subclass. The application has
 * no default and must be assigned before anything reads it, or a lateinit access error is thrown.
 */
package unnamed

import android.app.Application

class CalendarUIHelper private constructor() {

    companion object {

        lateinit var application : Application

        lateinit var resourceProvider: ResourceProvider

        val mainHandlerProvider: MainHandlerProvider

        lateinit var executorProvider: LogSink

        lateinit var dateLabelProvider: DateLabelProvider

        lateinit var holidayModeProvider: HolidayModeProvider

        lateinit var weatherProvider: WeatherProvider

        lateinit var textStyleProvider: TextStyleProvider

        init {
            resourceProvider = ResourceProvider()
            mainHandlerProvider = MainHandlerProvider()
            executorProvider = LogSink()
            dateLabelProvider = DateLabelProvider()
            holidayModeProvider = HolidayModeProvider()
            weatherProvider = WeatherProvider()
            textStyleProvider = TextStyleProvider()
        }

        /**
         * Returns whatever LogSink is stored in executorProvider at call time.
         */
        fun getExecutor(): LogSink {
            return executorProvider
        }
    }
}
