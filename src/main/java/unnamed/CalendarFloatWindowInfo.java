package unnamed;

/** What a calendar alert float window shows: its layout (FloatWindowTypes) and the calendar it is for. */
public final class CalendarFloatWindowInfo {
    public final int type;
    public final String calendarId;

    public CalendarFloatWindowInfo(int type, String calendarId) {
        this.type = type;
        this.calendarId = calendarId;
    }
}
