package unnamed;

/** Finds a stored calendar record by its folder and calendar id. */
public class CalendarDBQueryParam {
    public final long calendarId;
    public final String folderId;

    public CalendarDBQueryParam(long calendarId, String folderId) {
        this.calendarId = calendarId;
        this.folderId = folderId;
    }
}
