package unnamed;

/** The event an answer or an action is for: its calendar folder, unique id, instance and DING business id. */
public class CalendarEventTarget {
    public String folderId;
    public String uniqueId;
    public String recurrenceId;
    public String bizId;

    /** The event a float window's notice is about; null for no notice. */
    public static CalendarEventTarget from(FloatEvent event) {
        if (event == null) {
            return null;
        }
        CalendarEventTarget target = new CalendarEventTarget();
        target.folderId = event.folderId;
        target.uniqueId = event.uniqueKey;
        target.recurrenceId = event.recurrenceId;
        target.bizId = String.valueOf(event.eventId);
        return target;
    }
}
