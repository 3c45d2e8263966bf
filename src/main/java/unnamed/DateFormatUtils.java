package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the calendar's logs and pages. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** "MM-dd" in the device's time zone. */
    public static String formatDay(long millis) {
        return new SimpleDateFormat("MM-dd", Locale.US).format(new Date(millis));
    }

    /** 00:00 of the day, in the device's time zone. */
    public static long getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return CalendarDayUtils.startOfDay(calendar).getTimeInMillis();
    }
}
