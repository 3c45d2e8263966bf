package unnamed;

/** The id of the calendar whose page is open now (null when none is), so its own float windows stay hidden. */
public final class CurrentCalendarHolder {
    private static volatile String calendarId;

    private CurrentCalendarHolder() {
    }

    public static String getCalendarId() {
        return calendarId;
    }

    public static void setCalendarId(String id) {
        calendarId = id;
    }
}
