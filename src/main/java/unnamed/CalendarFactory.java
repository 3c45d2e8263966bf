package unnamed;

import java.util.Calendar;

/** New calendars of the calendar pages: now, in the device's time zone. */
public final class CalendarFactory {
    private CalendarFactory() {
    }

    public static Calendar newCalendar() {
        return Calendar.getInstance();
    }
}
