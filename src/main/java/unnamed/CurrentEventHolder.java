package unnamed;

/** The id of the calendar event whose page is open now (null when none is), so its own alerts stay hidden. */
public final class CurrentEventHolder {
    private static volatile String eventId;

    private CurrentEventHolder() {
    }

    public static String getEventId() {
        return eventId;
    }

    public static void setEventId(String id) {
        eventId = id;
    }
}
