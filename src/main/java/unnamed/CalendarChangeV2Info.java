package unnamed;

/** An attribute-only change of a stored calendar record. */
public class CalendarChangeV2Info {
    public String folderId;
    public long calendarId;
    public long version;
    public String attribute1;
    public String attribute2;
}
