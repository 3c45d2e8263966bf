package unnamed;

/** Finds a stored calendar record by its folder and its event's unique key (with the reminder that goes with it). */
public class CalendarEventUniqueKeyParam {
    public final String folderId;
    public final String eventUniqueKey;
    public final CalendarObject.RemindInfo remindObject;

    public CalendarEventUniqueKeyParam(String folderId, String eventUniqueKey, CalendarObject.RemindInfo remindObject) {
        this.folderId = folderId;
        this.eventUniqueKey = eventUniqueKey;
        this.remindObject = remindObject;
    }
}
