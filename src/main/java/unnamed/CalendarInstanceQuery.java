package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days the week and month views show. */
public final class CalendarInstanceQuery {
    private CalendarInstanceQuery() {
    }

    /** The seven days of the week holding the day, the week starting on firstDayOfWeek (Calendar.SUNDAY...). */
    public static List<DateRange> getWeekDays(int year, int month, int day, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return days(calendar, 7);
    }

    /** The whole weeks that cover the month, the weeks starting on firstDayOfWeek. */
    public static List<DateRange> getMonthDays(int year, int month, int firstDayOfWeek) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int back = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int count = back + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        first.add(Calendar.DAY_OF_MONTH, -back);
        return days(first, (count + 6) / 7 * 7);
    }

    private static List<DateRange> days(Calendar from, int count) {
        List<DateRange> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(DateRange.fromCalendar(from));
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
