package unnamed;

/** What the current user may do with an event: answer it, and answer its whole series. */
public class CalendarEventInfo {
    private final boolean responsible;
    private final boolean repeatResponsible;

    public CalendarEventInfo(boolean responsible, boolean repeatResponsible) {
        this.responsible = responsible;
        this.repeatResponsible = repeatResponsible;
    }

    public boolean isResponsible() {
        return responsible;
    }

    public boolean isRepeatResponsible() {
        return repeatResponsible;
    }
}
