package unnamed;

/** The event an answer or an action is for: its calendar folder, unique id, instance and DING business id. */
public class CalendarEventTarget {
    public String folderId;
    public String uniqueId;
    public String recurrenceId;
    public String bizId;
}
