/*
 * Lets the calendar home set CalendarUIHelper's application and its providers, each setter passing
 * its argument straight to the matching setter on CalendarUIHelper.Companion. The setProvider
 * overloads are chosen at compile time by the argument's declared type, so a bare null argument
 * would not compile as ambiguous.
 */
package unnamed;

import android.app.Application;

/** The calendar UI's globals as the calendar home sets them: CalendarUIHelper's application and replaceable providers. */
public final class CalendarUIGlobals {
    private CalendarUIGlobals() {
    }

    public static void setApplication(Application application) {
        CalendarUIHelper.Companion.setApplication(application);
    }

    public static void setProvider(ResourceProvider provider) {
        CalendarUIHelper.Companion.setResourceProvider(provider);
    }

    /**
     * A LogSink argument is passed to setExecutorProvider.
     */
    public static void setProvider(LogSink provider) {
        CalendarUIHelper.Companion.setExecutorProvider(provider);
    }

    public static void setProvider(DateLabelProvider provider) {
        CalendarUIHelper.Companion.setDateLabelProvider(provider);
    }

    public static void setProvider(HolidayModeProvider provider) {
        CalendarUIHelper.Companion.setHolidayModeProvider(provider);
    }

    public static void setProvider(WeatherProvider provider) {
        CalendarUIHelper.Companion.setWeatherProvider(provider);
    }

    public static void setProvider(TextStyleProvider provider) {
        CalendarUIHelper.Companion.setTextStyleProvider(provider);
    }
}
