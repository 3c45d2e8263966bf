package unnamed;

/** A calendar record of a folder, as pushed or synced from the calendar server: an event and its reminder. */
public class CalendarObject {
    public String folderId;
    public long calendarId;
    public long version;
    /** EnumCalendarRecordStatus value. */
    public int status;
    /** The event kind, as the TYPE_ values of CalendarEventChecker. */
    public int type;
    public boolean deleted;
    public String eventUniqueKey;
    public String attribute1;
    public String attribute2;
    public RemindInfo remindInfo;
    public CalendarEventDetail eventObject;

    /** When the record's notice was raised by the server. */
    public static class RemindInfo {
        public long remindTime;
    }

    /** The record's key within its folder: its event's unique key, else its calendar id. */
    public String getUniqueKey() {
        return eventUniqueKey != null && !eventUniqueKey.isEmpty() ? eventUniqueKey : String.valueOf(calendarId);
    }

    public String getEventUniqueKey() {
        return eventUniqueKey;
    }

    public RemindInfo getRemindObject() {
        return remindInfo;
    }

    public CalendarEventDetail getEventObject() {
        return eventObject;
    }

    @Override
    public String toString() {
        return "CalendarObject{folderId=" + folderId + ", calendarId=" + calendarId + ", version=" + version + ", status=" + status
                + ", uniqueKey=" + getUniqueKey() + "}";
    }
}
