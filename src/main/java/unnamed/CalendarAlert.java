package unnamed;

/** One pending calendar alert: the event, when it fires and what it shows. */
public final class CalendarAlert {
    public long eventId;
    public long alertTime;
    public String title;
    public String description;
    public int remindMinutes;
    public boolean allDay;
}
