package unnamed;

import java.util.Calendar;

/** One day of the calendar: year, month (0-based, as Calendar) and day of month. */
public final class DateRange {
    public final int year;
    public final int month;
    public final int day;

    public DateRange(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateRange fromCalendar(Calendar calendar) {
        return new DateRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** 00:00 of the day, in the device's time zone. */
    public long getMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public long getTimeMillis() {
        return getMillis();
    }
}
