package unnamed;

/** Holds back the calendar's alert notifications while suppressed (set by a page that shows alerts itself). */
public final class CalendarDisplayGuard {
    private static final CalendarDisplayGuard INSTANCE = new CalendarDisplayGuard();

    public volatile boolean suppressed;

    private CalendarDisplayGuard() {
    }

    public static CalendarDisplayGuard getInstance() {
        return INSTANCE;
    }
}
