package unnamed;

/** Makes the calendar load its events afresh after they changed elsewhere (a mail calendar, the settings). */
public final class CalendarSyncHelper {
    private CalendarSyncHelper() {
    }

    public static void syncCalendar() {
        InstanceShowObjectDataCenter.getInstance().clearAllCache();
    }

    /** The device calendar's events are read with the others, so they are loaded afresh the same way. */
    public static void syncSystemEvents() {
        syncCalendar();
    }
}
