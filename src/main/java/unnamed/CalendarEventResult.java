package unnamed;

/** The calendar server's answer about one event. */
public class CalendarEventResult {
    /** The event, or null when the server has none. */
    public CalendarObject calendar;
}
