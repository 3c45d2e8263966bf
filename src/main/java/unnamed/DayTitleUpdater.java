package unnamed;

/** The day that the calendar home shows, for the pages it opens (e.g. the editor's default day). */
public final class DayTitleUpdater {
    private static long shownDay;

    private DayTitleUpdater() {
    }

    public static void update(long millis) {
        shownDay = DateFormatUtils.getDayStart(millis);
    }

    public static long getShownDay() {
        return shownDay;
    }
}
