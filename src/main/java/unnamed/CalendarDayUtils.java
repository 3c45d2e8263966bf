package unnamed;

import java.util.Calendar;

/** Day arithmetic of the calendar views. */
public final class CalendarDayUtils {
    private CalendarDayUtils() {
    }

    /** A copy of the date at 00:00:00.000 of its day. */
    public static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
