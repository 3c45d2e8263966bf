package unnamed;

/** The calendar server's answer to an event query. */
public class CalendarQueryResult {
    public java.util.List<CalendarObject> calendars;
}
