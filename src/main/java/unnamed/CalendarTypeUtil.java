/*
 * Tells the kind of a calendar record by comparing its type field against the CalendarEventChecker
 * constants; a null record is never a match.
 */
package unnamed;

/** The kind of a calendar record. */
public final class CalendarTypeUtil {
    private CalendarTypeUtil() {
    }

    public static boolean isJournal(CalendarObject calendar) {
        return calendar != null && calendar.type == CalendarEventChecker.TYPE_JOURNAL;
    }

    public static boolean isRemindCalendar(CalendarObject calendar) {
        return calendar != null && calendar.type == CalendarEventChecker.TYPE_REMINDER;
    }
}
