package unnamed;

import java.util.Calendar;

/** An event as the calendar views lay it out: its start and end, whether it is all-day, and whether a filter hides it. */
public class CalendarEvent {
    public final Calendar startDate;
    public final Calendar endDate;
    public final boolean isAllDay;
    public boolean isFiltered;

    public CalendarEvent(Calendar startDate, Calendar endDate, boolean isAllDay) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.isAllDay = isAllDay;
    }
}
