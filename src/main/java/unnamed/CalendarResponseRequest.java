package unnamed;

/** The "read" answer to a change notice: which calendar entry, which event key, whose calendar. */
public final class CalendarResponseRequest {
    public final long calendarId;
    public final String eventKey;
    public final long ownerId;

    public CalendarResponseRequest(long calendarId, String eventKey, long ownerId) {
        this.calendarId = calendarId;
        this.eventKey = eventKey;
        this.ownerId = ownerId;
    }
}
