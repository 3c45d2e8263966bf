package unnamed;

/** The calendar server's answer about one event. */
public class CalendarEventResult {
}
